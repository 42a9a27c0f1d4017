/*
 * Loads photo albums and their images from the MediaStore image table on external storage.
 * getAlbums builds a synthetic recent-photos album from getRecentImages, then appends one album
 * per bucket from queryAlbums. getAlbumImages returns either the recent list or one bucket's
 * images, both read through queryImages. Both query methods share the same base selection, pass an
 * optional row limit as a URI query parameter, turn each cursor row into plain fields, and return
 * null when the resolver gives no cursor. If an exception is thrown while reading, they return the
 * rows read so far.
 */
package photo.album;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.util.SinkLogger;

import java.util.ArrayList;
import java.util.List;

public class AlbumLoader {

    private static final String logTag = "AlbumUtils";

    // Projection 所有查询的列名
    static String[] imageColumns = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ?
            new String[]{
                    MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.MIME_TYPE,
                    MediaStore.Images.ImageColumns.DATE_ADDED,
                    MediaStore.Images.ImageColumns.DATE_MODIFIED,
                    MediaStore.Images.ImageColumns.ORIENTATION,
                    MediaStore.Images.ImageColumns.SIZE,
                    MediaStore.Images.ImageColumns.WIDTH,
                    MediaStore.Images.ImageColumns.HEIGHT
            } :
            new String[]{
                    MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.MIME_TYPE,
                    MediaStore.Images.ImageColumns.DATE_ADDED,
                    MediaStore.Images.ImageColumns.DATE_MODIFIED,
                    MediaStore.Images.ImageColumns.ORIENTATION,
                    MediaStore.Images.ImageColumns.SIZE,
            };

    // 按照日期排序, 从最近查找
    static final String dateSortOrder = MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC";

    // 按照_id排序
    static final String idSortOrder = MediaStore.Images.ImageColumns._ID + " DESC";

    // 是否支持Image宽高
    static boolean supportsDimensions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;

    // 图库的数据库字段选择范围, 根据扩展名来排除掉不支持的图片
    static final String imageSelection;
    static {
        String pictureExt = "mime_type='image/jpeg'"
                + " or (mime_type='*/*' and " + MediaStore.Images.ImageColumns.DISPLAY_NAME + " LIKE'%.jpg%' ) "
                + " or (mime_type='*/*' and " + MediaStore.Images.ImageColumns.DISPLAY_NAME + " LIKE'%.jpeg%' ) "
                + " or (mime_type='*/*' and " + MediaStore.Images.ImageColumns.DISPLAY_NAME + " LIKE'%.png%' ) "
                + " or mime_type='image/png'";
        // The trailing text closes the parenthesis the query builder puts around the selection and
        // appends GROUP BY (1), grouping on the first projected column: BUCKET_ID for
        // bucketColumns (one row per album), _ID for imageColumns (one row per image).
        imageSelection = "_size>0 and (" + pictureExt + ")) GROUP BY (1";
    }

    // 相册所需字段，根据bucket_id分组
    static final String[] bucketColumns = new String[]{
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            "MAX(_id) as _id",
            MediaStore.Images.ImageColumns.DATE_MODIFIED,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.ORIENTATION,
            MediaStore.Images.ImageColumns.MIME_TYPE,
            MediaStore.Images.ImageColumns.SIZE,
            "COUNT(" + MediaStore.Images.ImageColumns.DATA + ") as count"
    };

    /**
     * 获取全部相册
     */
    public static List<Album> getAlbums(Context context) {
        // The recent album is always first, even when it holds no images.
        List<Album> albums = new ArrayList<>();
        // 添加一个最近照片的
        albums.add(getRecentAlbum(context, AlbumConstants.recentLimit));

        // 添加其他
        List<Album> disAlbums = queryAlbums(context, AlbumConstants.noLimit);
        // queryAlbums returns null when the resolver yields no cursor, so that case is guarded
        // here.
        if (disAlbums != null && disAlbums.size() > 0) {
            albums.addAll(disAlbums);
        }
        return albums;
    }

    /**
     * 获取最近照片的相册
     */
    public static Album getRecentAlbum(Context context, int limit) {
        // If no images come back, count stays 0 and cover stays the empty ImageItem from Album.
        Album album = new Album();
        album.id = AlbumConstants.recentAlbumId;
        album.name = AlbumConstants.recentAlbumName;

        List<ImageItem> images = getRecentImages(context, limit);
        if (images != null && images.size() > 0) {
            // Images come sorted by _id descending, so index 0 has the highest _id; with
            // recentLimit 100, count is at most 100.
            album.cover = images.get(0); // 封面取最近添加的图片
            album.count = images.size();
        }

        return album;
    }

    /**
     * 最近照片
     * @param recentLimit 最近照片数量
     */
    public static List<ImageItem> getRecentImages(Context context, int recentLimit) {
        return queryImages(context, AlbumLoader.imageSelection, recentLimit);
    }

    /**
     * 查询指定的bucket
     * @param bucketLimit 返回的bucket最大数量
     */
    public static List<Album> queryAlbums(Context context,
                                                     int bucketLimit) {
        // Start time, used only for the elapsed-time log line below.
        long time = SystemClock.uptimeMillis();
        Cursor c = null;
        List<Album> albums = null;
        try {
            Uri uri;
            // A negative limit such as noLimit (-1) queries the plain URI; 100 appends limit=100
            // to it.
            if (bucketLimit < 0) {
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else {
                Uri.Builder uriBuilder = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon();
                uriBuilder.appendQueryParameter("limit", String.valueOf(bucketLimit));
                uri = uriBuilder.build();
            }
            // Grouped rows are ordered by their DATE_MODIFIED, newest first, so the albums list
            // follows that order.
            c = context.getContentResolver().query(uri, bucketColumns, imageSelection,
                    null, dateSortOrder);

            // The finally block still runs on this return and skips close because c is null.
            if (c == null) {
                return null;
            }

            // The list is created before the column lookups, so a missing column, which throws,
            // yields an empty list rather than null.
            albums = new ArrayList<>();

            int idIndex = c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID);
            int bucketNameIndex = c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
            int dataIndex = c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
            int dateModifyIndex = c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_MODIFIED);
            int imageIdIndex = c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID);
            int orientationIndex = c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.ORIENTATION);
            int mimeTypeIndex = c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.MIME_TYPE);
            int sizeIndex = c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE);
            int countIndex = c.getColumnIndexOrThrow("count");
            while (c.moveToNext()) {
                String bucketId = c.getString(idIndex);
                String bucketName = c.getString(bucketNameIndex);
                // Buckets with no ID or no name are left out of the result.
                if (TextUtils.isEmpty(bucketId) || TextUtils.isEmpty(bucketName)) {
                    continue;
                }

                // With a single MAX aggregate, SQLite takes these bare columns from the row
                // holding MAX(_id), so the cover is that bucket's highest-_id image.
                String coverPath = c.getString(dataIndex);
                long coverModified = c.getLong(dateModifyIndex);
                Album album = new Album();
                album.id = bucketId;
                album.name = bucketName;
                album.dateModified = coverModified;
                ImageItem cover = album.cover;
                cover.path = coverPath;
                cover.id = c.getLong(imageIdIndex);
                cover.dateModified = coverModified;
                cover.orientation = c.getInt(orientationIndex);
                String mimeType = c.getString(mimeTypeIndex);
                cover.size = c.getLong(sizeIndex);
                if ("*/*".equals(mimeType)) {  // mimeType为*/*时，矫正它的实际类型
                    if (coverPath.indexOf(".jpg") != -1 || coverPath.indexOf(".jpeg") != -1) {
                        mimeType = "image/jpeg";
                    } else if (coverPath.indexOf(".png") != -1) {
                        mimeType = "image/png";
                    }
                }
                cover.mimeType = mimeType;
                // Reads the COUNT alias from bucketColumns: the number of images in this bucket.
                album.count = c.getInt(countIndex);

                albums.add(album);
            }
        } catch (Exception e) {
            // 出错时返回已读取的部分结果
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early return and after an exception.
            if (c != null) {
                c.close();
            }
        }

        // Logs elapsed uptime in milliseconds together with the limit used.
        SinkLogger.log(logTag, "query ImageBuckets " + "spend " + (SystemClock.uptimeMillis() - time)
                + ", limit " + bucketLimit);
        return albums;
    }

    /**
     * 查询指定条件的图片
     * @param imageLimit 返回最大的图片数量，明细按_id递减
     */
    private static List<ImageItem> queryImages(Context context,
                                                     String selection,
                                                     int imageLimit) {
        long time = SystemClock.uptimeMillis();
        Cursor c = null;
        List<ImageItem> images = null;
        try {
            Uri uri;
            // Same limit rule as queryAlbums: negative means no limit parameter.
            if (imageLimit < 0) {
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else {
                Uri.Builder uriBuilder = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon();
                uriBuilder.appendQueryParameter("limit", String.valueOf(imageLimit));
                uri = uriBuilder.build();
            }
            // Sorting by _id descending means a limit keeps the N highest _id rows.
            c = context.getContentResolver().query(uri, imageColumns, selection,
                    null, idSortOrder);

            if (c == null) {
                return null;
            }

            images = new ArrayList<>();

            int idIndex = c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID);
            int dataIndex = c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
            int orientationIndex = c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.ORIENTATION);
            int dateModifiedIndex = c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_MODIFIED);
            int mimeTypeIndex = c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.MIME_TYPE);
            int sizeIndex = c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE);
            // These zero values are never read unless supportsDimensions is true; otherwise width
            // and height keep their defaults.
            int widthIndex = 0;
            int heightIndex = 0;
            if (supportsDimensions) {
                widthIndex = c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.WIDTH);
                heightIndex = c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.HEIGHT);
            }
            while (c.moveToNext()) {
                String path = c.getString(dataIndex);
                String mimeType = c.getString(mimeTypeIndex);
                ImageItem image = new ImageItem();
                if (supportsDimensions) {
                    image.width = c.getInt(widthIndex);
                    image.height = c.getInt(heightIndex);
                }
                if ("*/*".equals(mimeType)) {  // mimeType为*/*时，矫正它的实际类型
                    if (path.indexOf(".jpg") != -1 || path.indexOf(".jpeg") != -1) {
                        mimeType = "image/jpeg";
                    } else if (path.indexOf(".png") != -1) {
                        mimeType = "image/png";
                    }
                }
                image.id = c.getLong(idIndex);
                image.path = path;
                image.orientation = c.getInt(orientationIndex);
                image.dateModified = c.getLong(dateModifiedIndex);
                image.mimeType = mimeType;
                image.size = c.getLong(sizeIndex);

                images.add(image);
            }
        } catch (Exception e) {
            // 出错时返回已读取的部分结果
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }

        SinkLogger.log(logTag, "query Images " + "spend " + (SystemClock.uptimeMillis() - time)
                + ", selection " + selection + ", limit " + imageLimit);
        return images;
    }

    /**
     * 指定相册的全部图片
     * @param albumId 相册ID
     * @param imageLimit 返回最大的图片数目
     */
    public static List<ImageItem> getAlbumImages(Context context, String albumId, int imageLimit) {
        // The recent album always returns at most recentLimit images; imageLimit is not used on
        // this path.
        if (AlbumConstants.recentAlbumId.equals(albumId)) {  // 最近照片
            return getRecentImages(context, AlbumConstants.recentLimit);
        } else {
            // 转义单引号，避免拼接进SQL
            String escapedId = albumId == null ? null : albumId.replace("'", "''");
            // Example: albumId O'x becomes bucket_id='O''x' and ..., and imageSelection comes last
            // so its GROUP BY suffix stays at the end of the string.
            String selection = MediaStore.Images.ImageColumns.BUCKET_ID + "='" + escapedId + "' and " + imageSelection;
            return queryImages(context, selection, imageLimit);
        }
    }
}
