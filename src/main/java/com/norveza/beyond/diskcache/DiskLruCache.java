package com.norveza.beyond.diskcache;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Size-bounded cache of files in one directory. An entry has a key ([a-z0-9_-], at most 120
 * characters) and a fixed number of values, each a file. When the values add up to more than
 * the maximum size, the least recently read or written entries are deleted.
 * <p>
 * Files: value i of key k is {@code dlc_k.i} (written as {@code dlc_k.i.tmp} until commit), and
 * {@code dlc.index} lists the entries, least recently used first, with their value sizes. The
 * index is written by {@link #flush()} and {@link #close()}; entries committed after the last
 * flush are dropped at the next open. Other files in the directory are left alone.
 */
public final class DiskLruCache implements Closeable {

    private static final String PREFIX = "dlc_";
    private static final String INDEX = "dlc.index";
    private static final String INDEX_TMP = "dlc.index.tmp";
    private static final String TMP = ".tmp";
    private static final String HEADER = "norveza.diskcache.v1";
    private static final Pattern KEY = Pattern.compile("[a-z0-9_-]{1,120}");

    private final File mDirectory;
    private final int mAppVersion;
    private final int mValueCount;
    private long mMaxSize;
    private long mSize;
    private boolean mClosed;

    /** Access-ordered, so iteration starts at the least recently used entry. */
    private final LinkedHashMap<String, Entry> mEntries = new LinkedHashMap<>(16, 0.75f, true);

    private DiskLruCache(File directory, int appVersion, int valueCount, long maxSize) {
        mDirectory = directory;
        mAppVersion = appVersion;
        mValueCount = valueCount;
        mMaxSize = maxSize;
    }

    /**
     * Opens the cache in the directory (created if needed). Entries written under another
     * appVersion or valueCount are discarded.
     */
    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize)
            throws IOException {
        if (valueCount <= 0 || maxSize <= 0) {
            throw new IllegalArgumentException("valueCount and maxSize must be > 0");
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        DiskLruCache cache = new DiskLruCache(directory, appVersion, valueCount, maxSize);
        cache.readIndex();
        cache.deleteUnlistedFiles();
        cache.trimToSize();
        return cache;
    }

    /** @return the entry's values, or null if there is none; marks the entry as used */
    public synchronized Snapshot get(String key) throws IOException {
        checkOpen();
        checkKey(key);
        Entry entry = mEntries.get(key);
        if (entry == null || !entry.readable) {
            return null;
        }
        // Opened now, so the snapshot keeps reading these values even if the entry is then
        // replaced or removed.
        InputStream[] streams = new InputStream[mValueCount];
        try {
            for (int i = 0; i < mValueCount; i++) {
                streams[i] = new FileInputStream(valueFile(key, i));
            }
        } catch (FileNotFoundException e) {
            // A value file was deleted behind the cache's back: the entry is gone.
            for (InputStream in : streams) {
                closeQuietly(in);
            }
            if (entry.editor == null) {
                removeEntry(entry);
            }
            return null;
        }
        return new Snapshot(streams);
    }

    /** @return an editor for the entry, or null while another edit of it is in progress */
    public synchronized Editor edit(String key) throws IOException {
        checkOpen();
        checkKey(key);
        Entry entry = mEntries.get(key);
        if (entry == null) {
            entry = new Entry(key, mValueCount);
            mEntries.put(key, entry);
        } else if (entry.editor != null) {
            return null;
        }
        entry.editor = new Editor(entry);
        return entry.editor;
    }

    /** @return true if the entry existed and was deleted; false also while it is being edited */
    public synchronized boolean remove(String key) throws IOException {
        checkOpen();
        checkKey(key);
        Entry entry = mEntries.get(key);
        if (entry == null || !entry.readable || entry.editor != null) {
            return false;
        }
        removeEntry(entry);
        return true;
    }

    /** Trims to the maximum size and writes the index. */
    public synchronized void flush() throws IOException {
        checkOpen();
        trimToSize();
        writeIndex();
    }

    /** Total size of the committed values, in bytes. */
    public synchronized long size() {
        return mSize;
    }

    public File getDirectory() {
        return mDirectory;
    }

    public synchronized long getMaxSize() {
        return mMaxSize;
    }

    /** Changes the maximum size (bytes), deleting entries at once if the cache is now too big. */
    public synchronized void setMaxSize(long maxSize) {
        mMaxSize = maxSize;
        try {
            trimToSize();
        } catch (IOException e) {
            // Left over entries are trimmed again by the next commit or flush.
        }
    }

    /**
     * Deletes every entry with its files, and the index. Edits in progress are aborted. The
     * cache stays usable (if it was open).
     */
    public synchronized void delete() throws IOException {
        abortEdits();
        for (Entry entry : new ArrayList<>(mEntries.values())) {
            removeEntry(entry);
        }
        mEntries.clear();
        mSize = 0;
        deleteFile(new File(mDirectory, INDEX));
        deleteFile(new File(mDirectory, INDEX_TMP));
    }

    /** Aborts edits in progress, writes the index and closes the cache. */
    @Override
    public synchronized void close() throws IOException {
        if (mClosed) {
            return;
        }
        abortEdits();
        trimToSize();
        writeIndex();
        mClosed = true;
    }

    public synchronized boolean isClosed() {
        return mClosed;
    }

    // ---- internals

    private void checkOpen() {
        if (mClosed) {
            throw new IllegalStateException("cache is closed");
        }
    }

    private static void checkKey(String key) {
        if (key == null || !KEY.matcher(key).matches()) {
            throw new IllegalArgumentException("keys must match [a-z0-9_-]{1,120}: " + key);
        }
    }

    private File valueFile(String key, int index) {
        return new File(mDirectory, PREFIX + key + "." + index);
    }

    private File tmpFile(String key, int index) {
        return new File(mDirectory, PREFIX + key + "." + index + TMP);
    }

    private void readIndex() {
        File index = new File(mDirectory, INDEX);
        if (!index.exists()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(index))) {
            if (!HEADER.equals(reader.readLine())
                    || !String.valueOf(mAppVersion).equals(reader.readLine())
                    || !String.valueOf(mValueCount).equals(reader.readLine())) {
                return;
            }
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split(" ");
                if (parts.length != mValueCount + 1 || !KEY.matcher(parts[0]).matches()) {
                    throw new IOException("bad index line: " + line);
                }
                Entry entry = new Entry(parts[0], mValueCount);
                boolean intact = true;
                for (int i = 0; i < mValueCount; i++) {
                    entry.lengths[i] = Long.parseLong(parts[i + 1]);
                    File file = valueFile(entry.key, i);
                    intact &= file.isFile() && file.length() == entry.lengths[i];
                }
                if (intact) {
                    Entry old = mEntries.remove(entry.key);
                    if (old != null) {
                        mSize -= old.total();
                    }
                    entry.readable = true;
                    mEntries.put(entry.key, entry);
                    mSize += entry.total();
                }
            }
        } catch (IOException | NumberFormatException e) {
            // An unreadable index: start empty; the files are deleted as unlisted.
            mEntries.clear();
            mSize = 0;
        }
    }

    /** Deletes this cache's files that belong to no entry (old, partial or temporary values). */
    private void deleteUnlistedFiles() {
        File[] files = mDirectory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (!name.startsWith(PREFIX)) {
                continue;
            }
            int dot = name.lastIndexOf('.');
            String key = dot > PREFIX.length() ? name.substring(PREFIX.length(), dot) : "";
            Entry entry = mEntries.get(key);
            boolean listed = false;
            if (entry != null) {
                for (int i = 0; i < mValueCount && !listed; i++) {
                    listed = name.equals(valueFile(key, i).getName());
                }
            }
            if (!listed) {
                file.delete();
            }
        }
    }

    private void writeIndex() throws IOException {
        File tmp = new File(mDirectory, INDEX_TMP);
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(tmp))) {
            writer.write(HEADER + "\n" + mAppVersion + "\n" + mValueCount + "\n");
            for (Entry entry : mEntries.values()) {
                if (!entry.readable) {
                    continue;
                }
                StringBuilder line = new StringBuilder(entry.key);
                for (long length : entry.lengths) {
                    line.append(' ').append(length);
                }
                writer.write(line.append('\n').toString());
            }
        }
        File index = new File(mDirectory, INDEX);
        if (!tmp.renameTo(index)) {
            throw new IOException("cannot write " + index);
        }
    }

    private void trimToSize() throws IOException {
        while (mSize > mMaxSize) {
            Entry eldest = null;
            for (Entry entry : mEntries.values()) {
                if (entry.readable && entry.editor == null) {
                    eldest = entry;
                    break;
                }
            }
            if (eldest == null) {
                return;
            }
            removeEntry(eldest);
        }
    }

    private void removeEntry(Entry entry) throws IOException {
        for (int i = 0; i < mValueCount; i++) {
            deleteFile(valueFile(entry.key, i));
        }
        mSize -= entry.total();
        mEntries.remove(entry.key);
    }

    private void abortEdits() throws IOException {
        for (Entry entry : new ArrayList<>(mEntries.values())) {
            if (entry.editor != null) {
                completeEdit(entry.editor, false);
            }
        }
    }

    private synchronized void completeEdit(Editor editor, boolean success) throws IOException {
        Entry entry = editor.entry;
        if (entry.editor != editor) {
            throw new IllegalStateException("edit already committed or aborted");
        }
        if (success && !entry.readable) {
            // A new entry needs every value.
            for (int i = 0; i < mValueCount; i++) {
                if (!tmpFile(entry.key, i).isFile()) {
                    completeEdit(editor, false);
                    throw new IllegalStateException("value " + i + " of a new entry was not written");
                }
            }
        }
        for (int i = 0; i < mValueCount; i++) {
            File tmp = tmpFile(entry.key, i);
            if (!success) {
                deleteFile(tmp);
            } else if (tmp.isFile()) {
                File value = valueFile(entry.key, i);
                deleteFile(value);
                if (!tmp.renameTo(value)) {
                    throw new IOException("cannot rename " + tmp);
                }
                mSize += value.length() - entry.lengths[i];
                entry.lengths[i] = value.length();
            }
        }
        entry.editor = null;
        if (success) {
            entry.readable = true;
        } else if (!entry.readable) {
            mEntries.remove(entry.key);
        }
        trimToSize();
    }

    private static void deleteFile(File file) throws IOException {
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static final class Entry {
        final String key;
        final long[] lengths;
        /** True once values have been committed. */
        boolean readable;
        Editor editor;

        Entry(String key, int valueCount) {
            this.key = key;
            this.lengths = new long[valueCount];
        }

        long total() {
            long total = 0;
            for (long length : lengths) {
                total += length;
            }
            return total;
        }
    }

    /**
     * Writes the values of one entry. New values replace the old ones only on {@link #commit()}.
     */
    public final class Editor {

        private final Entry entry;

        private Editor(Entry entry) {
            this.entry = entry;
        }

        /** A stream that writes value {@code index}; close it before committing. */
        public OutputStream newOutputStream(int index) throws IOException {
            if (index < 0 || index >= mValueCount) {
                throw new IllegalArgumentException("index " + index + " of " + mValueCount);
            }
            synchronized (DiskLruCache.this) {
                if (entry.editor != this) {
                    throw new IllegalStateException("edit already committed or aborted");
                }
                return new FileOutputStream(tmpFile(entry.key, index));
            }
        }

        /** Publishes the written values; unwritten values of an existing entry are kept. */
        public void commit() throws IOException {
            completeEdit(this, true);
        }

        /** Drops the written values. */
        public void abort() throws IOException {
            completeEdit(this, false);
        }
    }

    /**
     * The values of an entry at the time of {@link #get(String)}.
     */
    public static final class Snapshot implements Closeable {

        private final InputStream[] streams;

        private Snapshot(InputStream[] streams) {
            this.streams = streams;
        }

        public InputStream getInputStream(int index) {
            return streams[index];
        }

        @Override
        public void close() {
            for (InputStream in : streams) {
                closeQuietly(in);
            }
        }
    }
}
