/*
 * native-lib: the values the app keeps out of its Java code. Each JNI function hands on one
 * environment setting (README lists them); it holds no value of its own and returns null when
 * the setting is unset.
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return value == NULL ? NULL : (*env)->NewStringUTF(env, value);
}

JNIEXPORT jstring JNICALL
Java_com_app_marketspin_utils_APICall_stringFromJNIIBaseURL(JNIEnv *env, jclass clazz) {
    return setting(env, "MARKETSPIN_BASE_URL");
}

JNIEXPORT jstring JNICALL
Java_com_app_marketspin_utils_SharedPrefs_stringFromJNIIKey(JNIEnv *env, jclass clazz) {
    return setting(env, "MARKETSPIN_PREFS_NAME");
}

JNIEXPORT jstring JNICALL
Java_com_app_marketspin_utils_BaseActivity_stringFromJNIIRefreshGrantType(JNIEnv *env, jclass clazz) {
    return setting(env, "MARKETSPIN_REFRESH_GRANT_TYPE");
}

JNIEXPORT jstring JNICALL
Java_com_app_marketspin_login_LoginActivity_stringFromJNIIGrantType(JNIEnv *env, jclass clazz) {
    return setting(env, "MARKETSPIN_GRANT_TYPE");
}

JNIEXPORT jstring JNICALL
Java_com_app_marketspin_login_LoginActivity_stringFromJNIIAppKey(JNIEnv *env, jclass clazz) {
    return setting(env, "MARKETSPIN_APP_KEY");
}

JNIEXPORT jstring JNICALL
Java_com_app_marketspin_login_LoginActivity_stringFromJNIIAppName(JNIEnv *env, jclass clazz) {
    return setting(env, "MARKETSPIN_APP_NAME");
}

JNIEXPORT jstring JNICALL
Java_com_app_marketspin_database_DtsDatabase_stringFromJNIIDbName(JNIEnv *env, jclass clazz) {
    return setting(env, "MARKETSPIN_DB_NAME");
}
