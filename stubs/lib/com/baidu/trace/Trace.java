// Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves: the real SDK is
// native and reports to Baidu's trace servers. A trace names what is tracked: the trace service
// id, the entity (here the user id) and whether object storage is wanted.
package com.baidu.trace;

public class Trace {
    private long serviceId;
    private String entityName;
    private boolean isNeedObjectStorage;

    public Trace() {
    }

    public Trace(long serviceId, String entityName) {
        this(serviceId, entityName, false);
    }

    public Trace(long serviceId, String entityName, boolean isNeedObjectStorage) {
        this.serviceId = serviceId;
        this.entityName = entityName;
        this.isNeedObjectStorage = isNeedObjectStorage;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public boolean isNeedObjectStorage() {
        return isNeedObjectStorage;
    }

    public void setNeedObjectStorage(boolean needObjectStorage) {
        this.isNeedObjectStorage = needObjectStorage;
    }
}
