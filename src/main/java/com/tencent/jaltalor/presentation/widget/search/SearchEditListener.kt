package com.tencent.jaltalor.presentation.widget.search

/*
* SearchEditListener
* <p>
* 搜索输入框监听
* */
interface SearchEditListener {
    /*
    * 1、仅仅是监听的话，返回false
    * 2、如果需要拦截，返回true。
    * */
    fun onInterceptEdit(simpleEditText: SimpleEditText):Boolean
}
