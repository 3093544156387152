/*
 * Defines the callback a loader reports to: errors as a type and a code, download and extraction
 * percentages, loaded and total byte counts, speed, and a signal to dismiss the caller's dialog.
 */
package com.galtenor.lbsdk;

public interface ITwiceLoadCallback {
    /**
     * Network error codes, numbered 0 to 2.
     */
    int TYPE_NET_ERROR_COMMON = 0;
    int TYPE_NET_ERROR_TIME_OUT = 1;
    int TYPE_NET_ERROR_URL = 2;

    /**
     * Load failure codes also reuse 0 to 2, so a value alone does not show which of the two groups
     * it belongs to.
     */
    int TYPE_TWICE_LOAD_ERROR_NETWORK = 0;
    int TYPE_TWICE_LOAD_ERROR_MD5 = 1;
    int TYPE_TWICE_LOAD_ERROR_NO_SPACE = 2;

    /**
     * @param errorType 错误类型
     * @param errorCode 错误码
     */
    void onError(int errorType, int errorCode);

    /**
     * 进度
     * @param percent 百分比
     */
    void onProgress(int percent);

    /**
     * 提取文件 进度
     * @param percent 百分比
     */
    void onExtract(int percent);

    /**
     * 加载文件大小
     * @param loadedBytes 已经加载的文件大小
     * @param totalBytes 需要加载的文件总大小
     */
    void onDownloadSize(long loadedBytes, long totalBytes);

    /**
     * 下载速度
     */
    void onSpeed(long speed);

    /**
     * 关闭对话框
     */
    void onDismissYourDialog();
}
