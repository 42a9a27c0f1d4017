/*
 * Represents one cached media file on disk and recovers the remote URL it came from. For mp4
 * caches the URL is the first line of a sibling ".info" file. For m3u8 caches it is a #LOCATION or
 * #LOCATION-MASTER tag inside the playlist itself. The constructor derives the companion path and
 * calls reload(). saveM3U8 writes playlists with that tag inserted so a later reload can find the
 * URL. remove() deletes the file, its companions and any now-empty directories that mirror the URL
 * path.
 */
package com.tencent.liteav.txcvodplayer.cache;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TXCVodCacheInfo {

    static final String TAG = "TXCVodCacheInfo";

    String url;
    String cacheFilePath;
    String cacheInfoPath;
    String cacheDbPath;
    /**
     * Set true only when reload finds a #LOCATION-MASTER line before any #LOCATION line.
     */
    protected boolean isMasterPlaylist;

    /**
     * Only one companion path is set, chosen by suffix. For example "/c/h/a.mp4" gets
     * "/c/h/a.mp4.info". A path ending in neither suffix leaves both null, and reload reads
     * nothing, so url stays null.
     */
    TXCVodCacheInfo(String _cacheFilePath) {
        cacheFilePath = _cacheFilePath;
        if (cacheFilePath.endsWith("mp4")) {
            cacheInfoPath = cacheFilePath.concat(".info");
        } else if (cacheFilePath.endsWith("m3u8")) {
            cacheDbPath = cacheFilePath.concat(".db");
        }
        reload();
    }

    /**
     * Prints any close failure instead of throwing, so callers can use it in cleanup without their
     * own try block.
     */
    public static void close(InputStream stream) {
        if (null == stream) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 从cacheFile路径下的文件及目录结构还原url信息
     */
    private void reload() {
        try {
            if (cacheFilePath.endsWith("mp4")) {
                File infoFile = new File(cacheInfoPath);
                if (!infoFile.exists()) {
                    return;
                }
                // Only the first line is read, and an empty info file leaves url null.
                Scanner infoFileStream = new Scanner(infoFile);
                if (infoFileStream.hasNextLine()) {
                    url = infoFileStream.nextLine();
                }
                infoFileStream.close();
            } else if (cacheFilePath.endsWith("m3u8")) {
                File metaFile = new File(cacheFilePath);
                if (!metaFile.exists()) {
                    return;
                }
                Scanner mataFileStream = new Scanner(metaFile);

                // The first matching line wins and the loop breaks. "#LOCATION:" cannot match a
                // "#LOCATION-MASTER:" line, because the colon must follow "LOCATION" directly.
                Pattern URL_PATTERN = Pattern.compile("#LOCATION:(.+)");
                Pattern PLAYLIST_PATTERN = Pattern.compile("#LOCATION-MASTER:(.+)");
                while (mataFileStream.hasNextLine()) {
                    String nextLine = mataFileStream.nextLine();
                    Matcher matcher = URL_PATTERN.matcher(nextLine);
                    if (matcher.find()) {
                        url = matcher.group(1);
                        isMasterPlaylist = false;
                        break;
                    }
                    matcher = PLAYLIST_PATTERN.matcher(nextLine);
                    if (matcher.find()) {
                        url = matcher.group(1);
                        isMasterPlaylist = true;
                        break;
                    }
                }
                mataFileStream.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public static String[] urlPathComponents(String _url) {
        Uri uri = Uri.parse(_url);
        ArrayList<String> comps = new ArrayList<>();
        comps.add(uri.getHost());
        comps.addAll(uri.getPathSegments());
        String[] ret = new String[comps.size()];
        comps.toArray(ret);
        return ret;
    }

    public String getCacheDbPath() {
        return cacheDbPath;
    }

    public String getCacheFilePath() {
        return cacheFilePath;
    }

    public String getFileSystemLocation(String location) {
        if (!location.startsWith("m3u8:")) {
            return cacheFilePath;
        } else {
            String fileName = Uri.parse(location.substring(5)).getLastPathSegment();
            return cacheFilePath.substring(0, cacheFilePath.lastIndexOf("/")) + "/" + fileName;

        }
    }

    /**
     * Strips the 5-character "m3u8:" prefix to get the remote URL; any other location resolves to
     * this entry's url.
     */
    public String getHTTPLocation(String location) {
        if (!location.startsWith("m3u8:")) {
            return url;
        } else {
            return location.substring(5);
        }
    }

    public boolean isMasterPlaylist() {
        return isMasterPlaylist;
    }

    /**
     * Two or more .m3u8 files in one directory count as a master plus its variants. The manager
     * combines this with isMasterPlaylist() so that only the master entry is listed.
     */
    public boolean pathContainMasterPlaylist() {
        boolean ret = false;
        if (cacheFilePath != null && cacheFilePath.endsWith(".m3u8")) {
            String containerDirectory = cacheFilePath.substring(0, cacheFilePath.lastIndexOf("/"));
            // 目录下有2个及以上的m3u8文件时，视为含有master playlist
            int subCount = 0;
            File[] subFiles = new File(containerDirectory).listFiles();
            for (int i = 0; subFiles!=null && i < subFiles.length; i++) {
                if (subFiles[i].getName().endsWith(".m3u8"))
                    subCount++;
            }
            if (subCount > 1) {
                ret = true;
            }
        }
        return ret;
    }

    public void remove() {
        if (cacheFilePath != null) {
            new File(cacheFilePath).delete();
            // A master playlist also takes every .m3u8 in its directory with it, meaning the
            // variants that saveM3U8 wrote beside it.
            if (isMasterPlaylist) {
                {
                    String containerDirectory = cacheFilePath.substring(0, cacheFilePath.lastIndexOf("/"));
                    File[] files = new File(containerDirectory).listFiles();
                    for (int i = 0; files!=null && i < files.length; i++) {
                        File sub = files[i];
                        if (sub.getName().endsWith(".m3u8")) {
                            sub.delete();
                        }
                    }
                }
            }
        }
        if (cacheInfoPath != null) {
            new File(cacheInfoPath).delete();
        }
        if (cacheDbPath != null) {
            new File(cacheDbPath).delete();
        }

        // 没有url时无法推断出需要清理的空目录
        if (url == null) {
            return;
        }

        // Walks upward, comparing the file's directories from its parent backwards with the URL
        // components, skipping the file name. Each match is deleted if it is an empty directory; a
        // mismatch or non-empty directory stops the walk. For "/c/h.com/v/a.mp4" with URL
        // components ["h.com","v","a.mp4"], it checks "/c/h.com/v" and then "/c/h.com", and stops
        // once the URL components run out.
        String[] cacheFilePathCp = cacheFilePath.split("/");
        String[] urlPathCp = urlPathComponents(url);
        for (int i = cacheFilePathCp.length-2, j=urlPathCp.length-2; i >=0 && j >= 0 ; i--,j--) {
            if (cacheFilePathCp[i].equals(urlPathCp[j])) {
                String[] parentPathComps = Arrays.copyOf(cacheFilePathCp,i+1);
                File parentDir = new File(TextUtils.join("/",parentPathComps));
                if (parentDir.isDirectory() && parentDir.list().length==0) {
                    parentDir.delete();
                } else {
                    break;
                }
            } else {
                break;
            }
        }
    }

    public void saveM3U8(Map<String, String> m3ucontents) {
        boolean hasMasterPlaylist = false;

        // More than one playlist means a master playlist plus its variants.
        if (m3ucontents.size() > 1) {
            hasMasterPlaylist = true;
        }
        // for multiple variant group
        for (String m3uUri :
                m3ucontents.keySet()) {

            String m3uContent = m3ucontents.get(m3uUri);
            List<String> lines = new ArrayList<>(Arrays.asList(m3uContent.split("\n")));
            {
                boolean contain_url = false;
                for (String line : lines) {
                    // A playlist that already carries a location tag is not rewritten.
                    if (line.startsWith("#LOCATION:") || line.startsWith("#LOCATION-MASTER:")) {
                        contain_url = true;
                        break;
                    }
                }
                if (!contain_url) {
                    String httpUrl = getHTTPLocation(m3uUri);
                    // Only the playlist whose remote URL equals this entry's url gets the master
                    // tag; the others get plain #LOCATION. The tag goes after the first line, and
                    // split always yields at least one line, so index 1 is valid.
                    if (hasMasterPlaylist && httpUrl.equals(url))
                        lines.add(1, "#LOCATION-MASTER:".concat(httpUrl));
                    else
                        lines.add(1, "#LOCATION:".concat(httpUrl));

                    String newContent = TextUtils.join("\n", lines);
                    // TODO: m3ucontent可能含有中文,所以getBytes后在字节流中被转换,可以考虑client侧使用字节流保存数据
                    try {
                        File m3uFile = new File(getFileSystemLocation(m3uUri));
                        File m3uParent = m3uFile.getCanonicalFile().getParentFile();
                        File cacheParent = new File(cacheFilePath).getCanonicalFile().getParentFile();
                        // Compares canonical parent directories, so a playlist that would resolve
                        // outside the cache file's own directory is skipped.
                        if (m3uParent == null || !m3uParent.equals(cacheParent)) {
                            continue;
                        }
                        m3uFile.createNewFile();
                        FileOutputStream outputStream = new FileOutputStream(m3uFile);
                        // getBytes() uses the platform default charset.
                        outputStream.write(newContent.getBytes());
                        outputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * The manager sets this on new entries whose file does not exist yet, so reload found no URL
     * for them.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
