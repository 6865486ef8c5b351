/*
 * Holds one name/value pair for query strings and form or multipart fields; a null string value
 * becomes empty and an int becomes decimal text.
 */
package cn.melleria.app.pkb.pages.utility.network;

/**
 * 用于okhttp 的参数类
 */
public class Param {
    String key,value;
    public Param(){
        super();
    }
    public Param(String key,String value){
        super();
        this.key=key;
        this.value= (value==null)?"":value ;
    }
    public Param(String key,int value){
        super();
        this.key=key;
        this.value= ""+value ;
    }



}
