/*
 * Shortens image URLs by swapping a known host prefix for a one-letter code. The prefixes are
 * tested in a fixed order, the first match wins, and a URL matching none comes back unchanged.
 */
package com.tencent.jaltalor.presentation.widget.fresco

/**
 * 专属业务的图床，进行url缩短, 未匹配的url原样返回
 */
object CdnUrlReplacer {

  private var egamePrefix = "http://static-a.example/club/pgg"
  private var imgCachePrefix = "http://static-b.example"
  private var giftConfPrefix = "http://static-c.example/club/gamecenter/cms/app/gift_conf"
  private var qlogoPrefix = "http://static-d.example/pghead"
  private var qpicPrefix = "http://static-e.example/pggamehead"

  fun shortenUrl(imageUrl: String): String {
    if (imageUrl.startsWith(egamePrefix)) {
      return imageUrl.replace(egamePrefix, "A")
    } else if (imageUrl.startsWith(imgCachePrefix)) {
      return imageUrl.replace(imgCachePrefix, "B")
    } else if (imageUrl.startsWith(giftConfPrefix)) {
      return imageUrl.replace(giftConfPrefix, "C")
    } else if (imageUrl.startsWith(qlogoPrefix)) {
      return imageUrl.replace(qlogoPrefix, "D")
    } else if (imageUrl.startsWith(qpicPrefix)) {
      return imageUrl.replace(qpicPrefix, "E")
    }
    return imageUrl
  }

}
