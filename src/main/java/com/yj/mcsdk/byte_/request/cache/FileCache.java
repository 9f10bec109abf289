/*
 * Stores each cache entry as a text file in one directory, named by a hash of the directory plus
 * the key. put writes four codec-encoded lines in a fixed order: the code, the formatted charset,
 * the body bytes as a string, and the timestamp. get decodes and parses those lines in the same
 * order. When either operation throws, the file is deleted and get returns null or put returns
 * false. Instances come from builder(directory), which can optionally name the codec.
 */
package com.yj.mcsdk.byte_.request.cache;

import android.text.TextUtils;

import com.yj.mcsdk.http.CharsetInfo;
import com.yj.mcsdk.http.codec.Codec;
import com.yj.mcsdk.http.codec.CodecUtils;
import com.yj.mcsdk.http.util.FileHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class FileCache implements Cache {

    private String directory;

    private Codec codec;

    public static FileCacheBuilder builder(String directory) {
        return new FileCacheBuilder(directory);
    }

    private FileCache(FileCacheBuilder builder) {
        this.directory = builder.directory;
        // Without a codec name, the directory string itself is used as the name passed to
        // getCodec.
        this.codec = CodecUtils.getCodec(TextUtils.isEmpty(builder.codecName) ? directory : builder.codecName);
    }

    @Override
    public CacheEntry get(String key) {
        final String name = toFileName(key);
        BufferedReader reader = null;
        try {
            File file = new File(directory, name);
            // A missing file, or a directory at that path, is a cache miss.
            if (!file.exists() || file.isDirectory()) return null;
            CacheEntry entry = new CacheEntry();
            reader = new BufferedReader(new FileReader(file));
            // Lines must be read in the order put wrote them; an unparsable line throws here, and
            // the catch deletes the file.
            entry.setCode(Integer.parseInt(decode(reader.readLine())));
            entry.setCharset(CharsetInfo.parse(decode(reader.readLine())));
            entry.setData(CodecUtils.stringToBytes(decode(reader.readLine())));
            entry.setTimestamp(Long.parseLong(decode(reader.readLine())));
            return entry;
        } catch (Exception ignore) {
            // An unreadable entry is dropped from disk
            FileHelper.deleteFile(new File(directory, name));
            return null;
        } finally {
            FileHelper.closeQuietly(reader);
        }
    }

    @Override
    public boolean put(String key, CacheEntry entry) {
        final String name = toFileName(key);
        BufferedWriter writer = null;
        try {
            // An empty hashed name or a null entry is refused before anything touches the disk.
            if (TextUtils.isEmpty(name) || entry == null) return false;
            if (!FileHelper.createFolder(directory)) return false;
            File file = new File(directory, name);
            if (!FileHelper.createNewFile(file)) return false;
            writer = FileHelper.toBufferedWriter(new FileWriter(file));
            writer.write(encode(Integer.toString(entry.getCode())));
            writer.newLine();
            writer.write(encode(CharsetInfo.format(entry.getCharset())));
            writer.newLine();
            // Body bytes are turned into a string by CodecUtils for the text writer; get reverses
            // this with stringToBytes.
            writer.write(encode(CodecUtils.bytesToString(entry.getData())));
            writer.newLine();
            // No newline follows the last line; get reads exactly four lines.
            writer.write(encode(Long.toString(entry.getTimestamp())));
            writer.flush();
        } catch (Exception ignore) {
            FileHelper.deleteFile(new File(directory, name));
            return false;
        } finally {
            FileHelper.closeQuietly(writer);
        }
        return true;
    }

    @Override
    public boolean remove(String key) {
        String name = toFileName(key);
        return FileHelper.deleteFile(new File(directory, name));
    }

    @Override
    public boolean clear() {
        // Removes the whole cache directory rather than going entry by entry.
        return FileHelper.deleteFolder(directory);
    }

    private String encode(String s) {
        return codec.encode(s);
    }

    private String decode(String s) {
        return codec.decode(s);
    }

    private String toFileName(String key) {
        // Because the directory is prefixed, the same key maps to different file names in
        // different cache directories.
        return CodecUtils.hash(directory + key);
    }

    public static class FileCacheBuilder {
        private String directory;
        private String codecName;

        private FileCacheBuilder(String directory) {
            this.directory = directory;
        }

        public FileCacheBuilder withCodecName(String name) {
            this.codecName = name;
            return this;
        }

        public FileCache build() {
            return new FileCache(this);
        }
    }
}
