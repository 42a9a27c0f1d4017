/*
 * Holds the string keys that tag log report points: three top-level keys (platform, app and event)
 * and many second-level B-number identifiers, each with a note on the statistic it marks. The
 * class has no behaviour, and a report point is identified by the string value, not by the
 * constant's name. Several names share one value and the numbering has gaps, so names and values
 * do not map one to one. Comments group the keys into page launch, log self-statistics, message
 * list and Aio sections.
 */
package report.log;

/**
 * 该类描述:
 *       log打点的字符串标识
 */
public class ReportConstants 
{
	//页面启动类log使用的key
	public static final String PLATFORM_KEY   = "platform"; //所有页面启动的命令字
	public static final String APP_KEY        = "app";
	public static final String EVENT_KEY      = "event";	// 标志事件，用于产生统计数据

	//以下为页面启动log使用的二级标识
	public static final String KEY_B1   = "B1";//系统初始化完成时间
	public static final String KEY_B2   = "B2";//log自身的统计
	public static final String KEY_B3   = "B3";//哪个渠道回到应用（如果是应用启动则是主启动，后面参数是具体的渠道）
	public static final String KEY_B4   = "B4";//点击分享按钮
	public static final String KEY_B5   = "B5";//网络测速的统计开关
	public static final String KEY_B6   = "B6";//tpi分值
	public static final String KEY_B7   = "B7";//splash页面日志
	public static final String KEY_B8   = "B8";//首个创建页面用的时间(ms)
	/**
	 * Second-level numbering skips values such as B9, B11 and B27, so keys cannot be worked out by
	 * counting and must be used as written.
	 */
	public static final String KEY_B10  = "B10";	//简单记录Message(CMD)的耗时
	public static final String KEY_B12  = "B12";	//网络切换日志log
	public static final String KEY_B13  = "B13";	//wiget统计
	public static final String KEY_B14  = "B14";
	public static final String KEY_B15  = "B15";
	public static final String KEY_B16  = "B16";	//查看别人账号统计
	public static final String KEY_B17  = "B17";	//查看 设置活动 统计
	public static final String KEY_B18  = "B18";	//记录打开AppCenter的方式
	public static final String KEY_B19  = "B19";	//记录下载按键的点击情况
	public static final String KEY_B20  = "B20";
	/**
	 * B21 and B52 are separate keys that both concern wtlogin errors, one for flow errors and one
	 * for error code sending.
	 */
	public static final String KEY_B21  = "B21";	//wtlogin流程错误
	//第一个/第二个/第三个页面如果存在B22这时候不会清楚这个bean的其他值
	public static final String KEY_B22_FIRST   = "B22";//活动的请求链数据的统计
	public static final String KEY_B23  = "B23";	//客户端上报的测速数据
	public static final String KEY_B24  = "B24";	//异步耗时操作耗时
	public static final String KEY_B25  = "B25";	//停留时间
	public static final String KEY_B26  = "B26";	//资源数据的统计  目前处于用户停留时的监控
	public static final String KEY_B28  = "B28";	//重构使用，显示登录者与使用者的关系
	public static final String KEY_B29  = "B29";	//加载活动类型的统计
	public static final String KEY_B30  = "B30";	//IPV6打点统计
	public static final String KEY_B31  = "B31";	//记录重构版下次启动的访问需求
	public static final String KEY_B41  = "B41";	//更新MainMessageList耗时分类统计
	public static final String KEY_B44  = "B44";	//消息列表刷新相关的耗时
	public static final String KEY_B45  = "B45";	//移除消息保护措施(无限递归检查)
	public static final String KEY_B46  = "B46";	//空消息提交
	public static final String KEY_B47  = "B47";	//设置-web网络测速
	public static final String KEY_B49  = "B49";	//passive模式数据上报
	public static final String KEY_B52  = "B52";	//wtlogin错误码发送统计，主要针对错误码为-2是0x10，0x12
	public static final String KEY_B53  = "B53";	//表情版本发送统计，主要为了解表情版本到服务器版本的差异
	public static final String KEY_B54  = "B54";	//金刚拓展压缩分炮弹和船歌的发送统计
	public static final String KEY_B58  = "B58";	//接收到的json数据数据统计
	public static final String KEY_B59  = "B59";	//点击消息数量统计
	public static final String KEY_B60  = "B60";	//M版本APP打开统计
	public static final String KEY_B61  = "B61";	//T版本APP打开统计
	public static final String KEY_B62  = "B62";	//启动盒子的统计
	public static final String KEY_B63  = "B63";	//click打点统计
	//log的统计数
	public static final String KEY_B71  = "B71";	//sendlog的本地存储统计 
	public static final String KEY_B72  = "B72";	//sendlog的重发统计 
	public static final String KEY_B73  = "B73";	//sendlog的服务器log的累计统计
	public static final String KEY_B74  = "B74";	//iogx日志上报的log（1字节）
	public static final String KEY_B75  = "B75";	//初始化返回300的log
	public static final String KEY_B76  = "B76";	//IO类型为httpsurface的耗时，考虑转发的耗时，考虑到和svc转发耗时的差异化
	/**
	 * The only key in this class not in B-number form; its value is the literal HLHttpDirect.
	 */
	public static final String HL_HTTP_DIRECT = "HLHttpDirect";	//临时log：检查负一屏有多少网络请求走了协议栈的DIRECT连接
	public static final String KEY_B77  = "B77";	//临时log：负一屏请求HTTP时，检查DNS解析出来的port是否全部是80
	//导航条打点命令字
	public static final String  KEY_B81   = "B81";
	//活动类型打点命令字
	public static final String  KEY_B82   = "B82";
	//-----消息列表打点命令字-----//
	//启动打点命令字
	public static final String KEY_B202 = "B202";
	//历史消息命令字打点
	public static final String KEY_B203 = "B203";
	//gc和内存占用命令字
	public static final String KEY_B204 = "B204";
	//消息列表内部方法耗时统计
	public static final String KEY_B205 = "B205";
	//分页及notify刷新监控
	public static final String KEY_B206 = "B206";
	//消息列表删除消息耗时
	public static final String KEY_B207 = "B207";
	//消息列表getview和infate耗时打点
	public static final String KEY_B208 = "B208";
	//消息列表绑定多个Aio界面标识 为同一命令字
	public static final String KEY_B22_SECOND  = "B22";
	//Aio出红点显示相关
	public static final String KEY_B212 = "B212";
	//消息列表消息活动跳转时间统计
	public static final String KEY_B220 = "B220";
	//手动拖动刷新加载数据时时长记录
	public static final String KEY_B85 = "B85";
	//消息列表操作初始化及加载耗时
	public static final String KEY_B88 = "B88";
	//消息列表获取MessageFacade的方式
	public static final String KEY_B90 = "B90";
	//消息列表长按删除消息操作
	public static final String KEY_B91 = "B91";
	//消息列表分页加载
	public static final String KEY_B92 = "B92";
	//消息列表置顶删除后补位耗时
	public static final String KEY_B93 = "B93";
	//监控未读消息数量和可以置顶的数量
	public static final String KEY_B94 = "B94";
	//监控alert过滤器过滤的消息数量
	public static final String KEY_B95 = "B95";
	//监控每屏消息的类型耗时
	public static final String KEY_B96 = "B96";
	//新版点击通知栏打开到进入主界面的耗时
	public static final String KEY_B97 = "B97";
	//----Aio命令字打点----//
	public static final String  KEY_B22_THIRD   = "B22";//活动的请求链数据的统计

		/**
		 * B101 to B103 are three distinct keys even though their trailing comments match, so only
		 * the values tell them apart.
		 */
		public static final String KEY_B101   = "B101";//活动的请求链数据的统计
		public static final String KEY_B102   = "B102";//活动的请求链数据的统计
		public static final String KEY_B103   = "B103";//活动的请求链数据的统计
	//-----消息列表打点命令字-----//
}
