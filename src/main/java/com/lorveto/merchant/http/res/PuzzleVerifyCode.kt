package com.lorveto.merchant.http.res

// 滑动拼图
data class PuzzleVerifyCode(
    val secretKey:String,
    val token:String,
    val result:Boolean,
    val originalImageBase64:String, // 背景图
    val jigsawImageBase64:String, // 拼图块 要移动
)
