/*
 * Reads and writes whole files as UTF-8 text and swallows I/O failures. A failed read gives "",
 * and a failed write only prints the stack trace.
 */
package com.evtelix.owner.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtil {
    /** The file's text, or "" when it cannot be read. */
    public static String readFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from file.length(). The loop fills it because one read may
            // return fewer bytes, and n limits the decoding to the bytes actually read.
            byte[] data = new byte[(int) file.length()];
            int n = 0;
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            return new String(data, 0, n, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** Writes text to the file at path, appending when append is set. */
    public static void writeFile(String path, String text, boolean append) {
        File file = new File(path);
        // A bare file name has no parent, so no directories are made.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // With append false the file is truncated first.
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
