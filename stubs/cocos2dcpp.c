/*
 * Stand-in for the game's native library cocos2dcpp (the cocos2d-x engine's C++ side), which
 * MainActivity loads with System.loadLibrary. Each of MainActivity's native methods reports which
 * one was called with which id through android.util.Log (tag "cocos2dcpp"), over JNI.
 */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *method, jint id) {
    char message[96];
    snprintf(message, sizeof message, "%s(%d)", method, (int) id);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i",
            "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "cocos2dcpp"),
            (*env)->NewStringUTF(env, message));
}

#define NATIVE(name) JNIEXPORT void JNICALL Java_com_briviro_loltd_MainActivity_##name( \
        JNIEnv *env, jclass type, jint id) { report(env, #name, id); }

NATIVE(nativeShopPaySuccess)
NATIVE(nativeCoinPaySuccess)
NATIVE(nativeFactoryPaySuccess)
NATIVE(nativeBoxPaySuccess)
NATIVE(nativeShareCallback)
