package com.lorveto.merchant.http

/**
 * @param total 总条数
 * @param pageSize 页大小
 * @param totalPage 总页数
 * @param pageNum 当前页
 * @param rows 主数据列表
 * @param footer 汇总字段
 */
data class PageResult<T, F>(
    val total: Int, val pageSize: Int, val totalPage: Int, val pageNum: Int, val rows: List<T>?,
    val footer: List<F>?
)
