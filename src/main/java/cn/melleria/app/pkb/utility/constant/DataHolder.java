/*
 * Holds app-wide values by string key only through WeakReference, so an object stored with setData
 * can be garbage-collected once nothing else references it. After that, getData returns null for
 * its key.
 */
package cn.melleria.app.pkb.utility.constant;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * app working data holder, values are kept by weak reference
 */
public class DataHolder {
	private  static  volatile  DataHolder instance = null;
	private Map<String, WeakReference<Object>> dataList = new HashMap<>();

	/**
	 * Uses double-checked locking: the second null check inside the lock stops two threads from
	 * each creating an instance, and the volatile field makes the created instance visible to
	 * other threads.
	 */
	public static DataHolder getInstance() {
		if(instance == null){
			synchronized ( DataHolder.class) {
				if(instance == null){
					instance = new DataHolder();
				}
			}
		}
		return instance;
	}
	/**
	 * 保存信息，以便使用
	 */
	public void setData(String key, Object data) {
		WeakReference<Object> weakReference =new WeakReference<Object>(data);
		this.dataList.put(key, weakReference);
	}

	/**
	 * 得到数据信息
	 */
	public Object getData(String key) {
		WeakReference<Object> weakReference =this.dataList.get(key);
		if(weakReference != null){
			return  weakReference.get();
		}
		return null;
	}
}
