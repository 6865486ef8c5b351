package com.garratix.lib_third;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean IS_DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.garratix.lib_third";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baidu";
  public static final String URL = "http://app-server.example:8080/";
  public static final String AIURL = "https://recognition.example/";
  public static final String CheckPhotoHttpPath = "http://docs-server.example:8080/document";
  public static final String FaceRegisterReq = "http://203.0.113.20:8888/glory-jct/face/register";
  public static final String GetFaceRegisterImgReq = "http://203.0.113.10:8090/vfs-file-server/jctupload";
  public static final String FaceComparisonReq = "http://203.0.113.20:8888/glory-jct/face/comparison";
  public static final String FaceComparisonAndroidReq = "http://203.0.113.10:8888/glory-jct/face/comparisonAndroid";
  public static final String FaceComparisonAndroidResidencyReq = "http://203.0.113.10:8888/glory-jct/face/comparisonAndroidResidency";
  public static final String FaceComparisonAndroidInspectorReq = "http://203.0.113.10:8888/glory-jct/face/comparisonAndroidInspector";
}
