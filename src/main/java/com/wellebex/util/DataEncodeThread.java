package com.wellebex.util;

/**
 * 编码线程：把环形缓冲区里的PCM数据交给lame编码成MP3（Mp3Recorder的编码线程）
 */
class DataEncodeThread extends Thread {
}
