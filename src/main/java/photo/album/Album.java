package photo.album;

/**
 * 相册
 * 注意：bucket是在MediaStore查询时用到的一个术语，和相册语义重叠。此处为了代码结构清晰，两者统一用相册。
 */
public class Album {

    /** ID */
    public String id;

    /** 名称 */
    public String name;

    /** 最后一次修改时间戳 */
    public long dateModified;

    /** 图片数量 */
    public int count;

    /** 封面 */
    public ImageItem cover = new ImageItem();
}
