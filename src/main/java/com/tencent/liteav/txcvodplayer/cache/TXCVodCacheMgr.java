/*
 * Singleton that manages cached media under one folder. setCacheFolderPath must come first,
 * because cacheUrl returns null while the folder is null. Each cacheUrl call rescans the folder
 * and stamps the URL's last-use time in lurMap. It then either returns the existing entry or
 * evicts least-recently-used entries and builds a new one. The new entry's path mirrors the URL
 * host and path segments.
 */
package com.tencent.liteav.txcvodplayer.cache;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TXCVodCacheMgr {

    private static TXCVodCacheMgr INSTANCE = new TXCVodCacheMgr();

    private static final String TAG = "TXCVodCacheMgr";
    String cacheFolderPath;
    /**
     * Defaults to 0. Eviction runs while the scanned entry count exceeds this value.
     */
    int maxCacheItems;


    /**
     * Maps each remote URL to its last-use time in milliseconds. It is seeded from disk on the
     * first cacheUrl call and loses entries on eviction.
     */
    Map<String, Long> lurMap;
    ArrayList<TXCVodCacheInfo> cacheList = new ArrayList<>();

    private TXCVodCacheMgr() {
    }

    public static TXCVodCacheMgr getInstance() {
        return INSTANCE;
    }

    /**
     * 为新的url请求创建缓存记录或者更新缓存LUR, 清理无效或超出上限缓存数
     *
     * @param url 播放url
     * @return 缓存信息，主要是path信息
     */
    public TXCVodCacheInfo cacheUrl(String url) {
        if (cacheFolderPath == null || url == null) {
            return null;
        }

        // Rebuilt on every call, so files changed on disk are picked up. The scan also deletes
        // entries whose URL cannot be recovered.
        cacheList = reverseFindCacheInDir(cacheFolderPath);
        // lurMap包含了所有的cache url
        if (lurMap == null) {
            // All seeded entries get nearly the same time; where they tie, the stable sort in
            // getLURArray keeps this TreeMap's URL order.
            lurMap = new TreeMap<>();
            for (TXCVodCacheInfo vodCacheInfo :
                    cacheList) {
                lurMap.put(vodCacheInfo.url, System.currentTimeMillis());
            }
        }
        lurMap.put(url, System.currentTimeMillis());
        {
            // 如果在cache中则返回
            for (TXCVodCacheInfo vodCacheInfo :
                    cacheList) {
                // A hit returns the scanned entry and skips eviction.
                if (vodCacheInfo.url.equals(url))
                    return vodCacheInfo;
            }
        }
        // 通过lurMap找到lur的cache信息
        for (String lurUrl :
                getLURArray()) {
            // Takes URLs oldest first until the list fits; e.g. with a max of 2 and 3 entries,
            // only the oldest is removed. The requested URL is not in cacheList, so it is never
            // evicted here.
            if (cacheList.size() <= maxCacheItems)
                break;

            // TODO: 使用lurMap找到具体的路径
            for (int i = 0; i < cacheList.size(); i++) {
                TXCVodCacheInfo cacheInfo = cacheList.get(i);
                if (cacheInfo.url.equals(lurUrl)) {
                    cacheInfo.remove();
                    cacheList.remove(i);
                    break;
                }
            }
            // Dropped from lurMap even when no scanned entry matched it.
            lurMap.remove(lurUrl);
        }
        {
            // 将url转为cacheFilePath
            String[] pathComps = TXCVodCacheInfo.urlPathComponents(url);
            List<String> cacheFilePathComps = new ArrayList<>(Arrays.asList(pathComps));
            cacheFilePathComps.add(0, cacheFolderPath);
            String containerPath = TextUtils.join("/", cacheFilePathComps.subList(0, cacheFilePathComps.size() - 1));

            String finalCacheFilePath = TextUtils.join("/", cacheFilePathComps);
            // Rejects URLs whose segments, such as "..", would place the file outside the cache
            // folder.
            if (!isInsideFolder(cacheFolderPath, finalCacheFilePath)) {
                return null;
            }

            // 创建目录
            (new File(containerPath)).mkdirs();

            TXCVodCacheInfo cacheInfo = new TXCVodCacheInfo(finalCacheFilePath);
            cacheInfo.setUrl(url);
            return cacheInfo;
        }
    }

    /**
     * Compares canonical paths. The trailing separator stops "/data/c2/x" counting as inside
     * "/data/c". An empty folder means root, and an IOException gives false.
     */
    private static boolean isInsideFolder(String folderPath, String filePath) {
        try {
            String base = new File(folderPath.isEmpty() ? "/" : folderPath).getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Accepts schemes starting with "http" and paths ending in ".mp4" or "m3u8".
     */
    public boolean checkUrlSupportCache(String surl) {
        Uri url = Uri.parse(surl);
        if (url == null || url.getPath() == null)
            return false;
        if (url.getScheme() == null || !url.getScheme().startsWith("http"))
            return false;
        return url.getPath().endsWith(".mp4") || url.getPath().endsWith("m3u8");
    }

    /**
     * Returns URLs sorted by last-use time, oldest first.
     */
    public List<String> getLURArray() {
        Comparator<Map.Entry<String, Long>> valueComparator = new Comparator<Map.Entry<String, Long>>() {
            @Override
            public int compare(Map.Entry<String, Long> lhs, Map.Entry<String, Long> rhs) {
                long result = lhs.getValue() - rhs.getValue();
                return (int) result;
            }
        };

        List<Map.Entry<String, Long>> listMap = new ArrayList<>(lurMap.entrySet());

        Collections.sort(listMap, valueComparator);

        List<String> resultKeys = new ArrayList<>();
        Iterator<Map.Entry<String, Long>> iter = listMap.iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Long> tmpEntry = iter.next();
            resultKeys.add(tmpEntry.getKey());
        }
        return resultKeys;
    }

    /**
     * 查找文件夹下的VodCacheInfo信息
     *
     * @param _folderPath 指定的文件夹
     * @return 已经有的缓存文件
     */
    public ArrayList<TXCVodCacheInfo> reverseFindCacheInDir(String _folderPath) {
        ArrayList<TXCVodCacheInfo> ret = new ArrayList<>();
        File[] subFiles = new File(_folderPath).listFiles();
        for (int i = 0; subFiles!=null && i < subFiles.length; i++) {
            File subFile = subFiles[i];
            if (subFile.isDirectory()) {
                ret.addAll(reverseFindCacheInDir(subFile.getPath()));
            } else if (subFile.getName().endsWith("mp4") || subFile.getName().endsWith("m3u8")) {
                TXCVodCacheInfo cacheInfo = new TXCVodCacheInfo(subFile.getPath());
                if (cacheInfo.url != null) {
                    if (!cacheInfo.pathContainMasterPlaylist() || cacheInfo.isMasterPlaylist())
                        ret.add(cacheInfo);
                } else {
                    cacheInfo.remove();
                }
            }
        }
        return ret;
    }

    public void setCacheFolderPath(String cacheFolderPath) {
        // Repeating the current path is a no-op. null disables caching, and lurMap is kept either
        // way.
        if (null != this.cacheFolderPath && this.cacheFolderPath.equals(cacheFolderPath)) {
            return;
        }
        this.cacheFolderPath = cacheFolderPath;
        if (null == this.cacheFolderPath) {
            return;
        }
        new File(this.cacheFolderPath).mkdirs();
    }

    public void setMaxCacheItems(int maxCacheItems) {
        this.maxCacheItems = maxCacheItems;
    }
}
