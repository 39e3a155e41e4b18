/*
 * Stand-in for the game's native library (its C++ engine), which is not here. It implements only
 * the natives that the Java side declares: getApkVersion gives the version of the update package
 * it stands for, and nativeApplayPatch applies a bsdiff patch by running Debian's bspatch.
 */
#include <jni.h>
#include <sys/wait.h>
#include <unistd.h>

#define APK_VERSION "1.0.1"

JNIEXPORT jstring JNICALL
Java_com_quamevo_android_jni_Java_1Call_1cPlusPlus_getApkVersion(JNIEnv *env, jclass cls)
{
	return (*env)->NewStringUTF(env, APK_VERSION);
}

/* Writes newPath from originPath and the patch oldPatch; 0 on success, non-zero on failure. */
JNIEXPORT jint JNICALL
Java_com_quamevo_android_jni_ZCJniHelper_nativeApplayPatch(JNIEnv *env, jclass cls,
		jstring oldPatch, jstring originPath, jstring newPath)
{
	const char *patch = (*env)->GetStringUTFChars(env, oldPatch, NULL);
	const char *origin = (*env)->GetStringUTFChars(env, originPath, NULL);
	const char *target = (*env)->GetStringUTFChars(env, newPath, NULL);
	int result = -1, status;
	pid_t pid = fork();
	if (pid == 0) {
		execlp("bspatch", "bspatch", origin, target, patch, (char *) NULL);
		_exit(127);
	}
	if (pid > 0 && waitpid(pid, &status, 0) == pid && WIFEXITED(status))
		result = WEXITSTATUS(status);
	(*env)->ReleaseStringUTFChars(env, oldPatch, patch);
	(*env)->ReleaseStringUTFChars(env, originPath, origin);
	(*env)->ReleaseStringUTFChars(env, newPath, target);
	return result;
}
