/*
 * Writes formatted log lines to a file in the background. Each log call formats a line and appends
 * it to the active buffer. Once the buffer reaches the configured size, message 1024 is posted to
 * a HandlerThread, which swaps the two buffers and writes the full one through a FileWriter in
 * append mode. The buffers are swapped under this object's monitor, and the flushing flag stops
 * nested flushes.
 */
package com.tencent.open.log;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class FileLogWriter
    extends LogWriterBase
    implements android.os.Handler.Callback
{

    public FileLogWriter(int level, boolean enabled, LogPolicy policy, LogConfig config)
    {
        super(level, enabled, policy);
        flushing = false;
        setConfig(config);
        bufferA = new LogBuffer();
        bufferB = new LogBuffer();
        activeBuffer = bufferA;
        flushBuffer = bufferB;
        // A char array sized to the configured buffer size, reused for every write out of the
        // flush buffer.
        outBuffer = new char[config.getBufferSize()];
        openWriter();
        workerThread = new HandlerThread(config.getThreadName(), config.getThreadPriority());
        if(workerThread != null)
            workerThread.start();
        // workerHandler is set only when the started thread is alive and has a Looper;
        // scheduleFlush relies on it.
        if(workerThread.isAlive() && workerThread.getLooper() != null)
            workerHandler = new Handler(workerThread.getLooper(), this);
    }

    public FileLogWriter(LogConfig config)
    {
        this(LogConstants.DEFAULT_LEVEL, true, LogPolicy.DEFAULT, config);
    }

    /**
     * Removing any pending 1024 message before sending keeps at most one flush queued, however
     * many lines cross the size limit.
     */
    public void scheduleFlush()
    {
        if(workerHandler.hasMessages(1024))
            workerHandler.removeMessages(1024);
        workerHandler.sendEmptyMessage(1024);
    }

    @Override
    protected void log(int level, Thread thread, long time, String tag, String message, Throwable throwable)
    {
        writeLine(getFormatter().format(level, thread, time, tag, message, throwable));
    }

    protected void writeLine(String line)
    {
        activeBuffer.append(line);
        if(activeBuffer.length() >= getConfig().getBufferSize())
            scheduleFlush();
    }

    @Override
    public boolean handleMessage(Message message)
    {
        if(message.what == 1024)
            flushPending();
        return true;
    }

    private void flushPending()
    {
        // Runs only on the worker thread, where the file writer and the flush buffer are touched.
        if(Thread.currentThread() != workerThread)
            return;
        if(flushing)
            return;
        flushing = true;
        swapBuffers();
        try
        {
            Writer writer = openWriter();
            flushBuffer.writeTo(writer, outBuffer);
        } catch(IOException e) {
        } finally {
            // The flush buffer is cleared even when writing throws, so it is empty when the next
            // swap makes it active again; the lines that failed to write are dropped.
            flushBuffer.clear();
        }
        flushing = false;
    }

    private Writer openWriter()
    {
        File file = getConfig().getLogFile();
        // The writer is reopened when the configured file changes, or when there is no writer yet
        // and a file is configured. If the config returns null, the current writer is kept.
        if(file != null && !file.equals(logFile) || writer == null && file != null)
        {
            logFile = file;
            closeWriter();
            try
            {
                writer = new FileWriter(logFile, true);
            }
            catch(IOException e)
            {
                // Returns null when opening fails; the closed writer is dropped so the next flush
                // tries to open the file again.
                writer = null;
                return null;
            }
        }
        return writer;
    }

    private void closeWriter()
    {
        try
        {
            if(writer != null)
            {
                writer.flush();
                writer.close();
            }
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
    }

    // Double buffering: new lines go to the active buffer while the other one is written out.
    private void swapBuffers()
    {
        synchronized(this){
            if(activeBuffer == bufferA){
                activeBuffer = bufferB;
                flushBuffer = bufferA;
            }else{
                activeBuffer = bufferA;
                flushBuffer = bufferB;
            }
        }
    }

    public LogConfig getConfig()
    {
        return config;
    }

    public void setConfig(LogConfig config)
    {
        this.config = config;
    }

    private volatile boolean flushing;
    private LogConfig config;
    private FileWriter writer;
    private File logFile;
    private volatile LogBuffer bufferA;
    private volatile LogBuffer bufferB;
    private volatile LogBuffer activeBuffer;
    private volatile LogBuffer flushBuffer;
    private char outBuffer[];
    private HandlerThread workerThread;
    private Handler workerHandler;
}
