/*
 * Stream helpers for three jobs. The first Base64-encodes a whole file or stream into one string.
 * The second copies one stream into another, with the caller choosing which ends to close. The
 * third deep-copies an object by serializing it to bytes and reading it back. The Base64 and clone
 * paths print any error and return an empty string or null. copyFile instead lets IOException
 * reach the caller.
 */
package com.obsalor.xdpx.utils;

import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class Util {

    /**
     * 根据文件生成 Base64
     *
     * @param file
     * @return
     */
    public static String getBase64(File file) {
        String base64 = "";
        FileInputStream fileInputStream = null;
        try {
            // A missing file is printed and leaves the result as the empty string. The stream is
            // closed in finally whether or not encoding succeeded.
            fileInputStream = new FileInputStream(file);
            base64 = getBase64(fileInputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }

    /**
     * 根据InputStream 生成 Base64
     *
     * @param input
     * @return
     */
    public static String getBase64(InputStream input) {
        String base64 = "";
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The whole input is collected in memory, in 4096-byte chunks, before encoding. Large
        // inputs therefore need their full size plus the Base64 text in heap.
        byte[] buff = new byte[4096];
        int len = 0;
        BufferedInputStream bufferedInputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(input);
            while ((len = bufferedInputStream.read(buff, 0, 4096)) != -1) {
                byteArrayOutputStream.write(buff, 0, len);
            }
            byte[] aByte = byteArrayOutputStream.toByteArray();
            // NO_WRAP yields one continuous string with no line breaks.
            base64 = Base64.encodeToString(aByte, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the buffered wrapper also closes the stream the caller passed in.
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }

    /**
     * 复制文件
     *
     * @param in
     * @param out
     * @throws IOException
     */
    public static void copyFile(InputStream in, OutputStream out)
            throws IOException {
        // By default the output is closed and the input is left open.
        copyFile(in, out, false);
    }

    public static void copyFile(InputStream in, OutputStream out,
                                boolean closeInput) throws IOException {
        copyFile(in, out, closeInput, true);
    }

    /**
     * 复制文件
     *
     * @param in
     * @param out
     * @param closeInput
     * @param closeOutput
     * @throws IOException
     */
    public static void copyFile(InputStream in, OutputStream out,
                                boolean closeInput, boolean closeOutput) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        // Copies in 8192-byte chunks until read returns -1. The output is then flushed before any
        // optional close.
        while ((read = in.read(buffer, 0, buffer.length)) != -1) {
            out.write(buffer, 0, read);
        }
        out.flush();
        if (closeOutput) {
            out.close();
        }
        if (closeInput) {
            in.close();
        }
    }

    /**
     * 对象克隆，拷贝内存的方式
     * @param obj
     * @param <T>
     * @return
     */
    public static <T extends Object> T clone(T obj) {
        try {
            // 写入字节流
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ObjectOutputStream obs = new ObjectOutputStream(out);
            obs.writeObject(obj);

            // 分配内存，写入原始对象，生成新对象
            ByteArrayInputStream ios = new ByteArrayInputStream(
                    out.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(ios);
            // 返回生成的新对象
            @SuppressWarnings("unchecked")
            T t = (T) ois.readObject();
            return t;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
