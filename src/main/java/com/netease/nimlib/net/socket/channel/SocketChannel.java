/*
 * Drives one TCP connection on a WorkerGroup thread. connect opens the socket, tells the handler
 * and then the listener, and the same thread then loops reading. Each read is decoded into
 * messages, which go one by one to the handler. write encodes a message and sends it under a lock
 * on the channel. The decoder, encoder and handler must be set through addLast before use, because
 * they are called without null checks. The volatile closed and active flags let close, called from
 * another thread, stop a pending connect or the read loop.
 */
package com.netease.nimlib.net.socket.channel;

import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.net.pipeline.codec.ByteToMessageDecoder;
import com.netease.nimlib.net.pipeline.codec.ByteToMessageEncoder;
import com.netease.nimlib.net.socket.handler.InboundHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 一条 TCP 连接与它的处理链：读到的字节经解码器成为消息交给入站处理者，写出的消息经编码器成为字节
 */
public final class SocketChannel {
    private final WorkerGroup group;
    private volatile Socket socket;
    private OutputStream output;
    private ByteToMessageDecoder decoder;
    private ByteToMessageEncoder<?> encoder;
    private InboundHandler handler;
    private volatile boolean active;
    private volatile boolean closed;

    public SocketChannel(WorkerGroup group) {
        this.group = group;
    }

    /**
     * The slot is chosen by type. A later stage of the same kind replaces the earlier one, and any
     * other object is silently ignored.
     */
    public void addLast(Object stage) {
        if (stage instanceof ByteToMessageDecoder) {
            decoder = (ByteToMessageDecoder) stage;
        } else if (stage instanceof ByteToMessageEncoder) {
            encoder = (ByteToMessageEncoder<?>) stage;
        } else if (stage instanceof InboundHandler) {
            handler = (InboundHandler) stage;
        }
    }

    /** 在工作线程上连接，结果交给 listener，连上后这个线程接着读 */
    public void connect(final String host, final int port, final int timeoutMillis, final ConnectListener listener) {
        closed = false;
        group.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Socket s = new Socket();
                    // Stored before connecting so that close on another thread can reach the
                    // socket while connect blocks.
                    socket = s;
                    if (closed) {
                        throw new IOException("closed");
                    }
                    s.setTcpNoDelay(true);
                    s.connect(new InetSocketAddress(host, port), timeoutMillis);
                    output = s.getOutputStream();
                    active = true;
                    // Catches a close that arrived during connect; the catch then resets active,
                    // closes the socket and reports the failure.
                    if (closed) {
                        throw new IOException("closed");
                    }
                } catch (Exception e) {
                    active = false;
                    closeQuietly();
                    listener.a(new ConnectFuture(SocketChannel.this, e));
                    return;
                }
                // Order matters: the handler is told first, then the listener, then the read loop
                // starts, all on this worker thread.
                handler.a(SocketChannel.this);
                listener.a(new ConnectFuture(SocketChannel.this, null));
                readLoop();
            }
        });
    }

    private void readLoop() {
        byte[] bytes = new byte[8192];
        List<Object> messages = new ArrayList<>();
        try {
            InputStream input = socket.getInputStream();
            int count;
            while (active && (count = input.read(bytes)) > 0) {
                messages.clear();
                // The next read refills the byte array, so any partial frame the decoder keeps
                // must be copied out.
                decoder.decode(ByteBuffer.wrap(bytes, 0, count), messages);
                for (Object message : messages) {
                    handler.a(message, this);
                }
            }
        } catch (Exception e) {
            // Once close has cleared active, the socket error it causes is expected and is not
            // reported.
            if (active) {
                handler.a(e);
            }
        }
        active = false;
        closeQuietly();
        decoder.g();
        handler.g();
    }

    public boolean write(Object message) {
        OutputStream out = output;
        if (!active || out == null) {
            return false;
        }
        ByteBuffer buffer = encoder.encode(message);
        if (buffer == null) {
            return false;
        }
        try {
            synchronized (this) {
                out.write(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining());
                out.flush();
            }
            return true;
        } catch (Exception e) {
            NimLog.warn("link", "write failed: " + e);
            close();
            return false;
        }
    }

    public boolean isActive() {
        return active;
    }

    public void close() {
        // Setting closed lets a pending connect abort at its next check.
        closed = true;
        active = false;
        closeQuietly();
    }

    private void closeQuietly() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception ignored) {
        }
    }
}
