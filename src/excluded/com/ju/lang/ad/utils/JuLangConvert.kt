/*
 * Forwards AES encryption and MD5 hashing to AESUtils and EncodeUtils; encrypt declares Exception
 * so Java callers must handle it.
 */
package com.ju.lang.ad.utils

import com.xiang.yun.encode.AESUtils
import com.xiang.yun.encode.EncodeUtils

object JuLangConvert {

    /**
     * 获取AES加密后的内容
     */
    @Throws(Exception::class)
    fun encrypt(content: String): String {
        return AESUtils.encrypt(content)
    }

    /**
     * 获取 MD5 加密
     */
    fun getMD5(shaText: String): String {
        return EncodeUtils.getMD5(shaText)
    }
}
