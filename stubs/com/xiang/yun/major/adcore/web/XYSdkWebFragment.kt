/*
 * Stand-in for the ad SDK's web page fragment (the SDK is not served): it shows its layout,
 * then calls initView() and initData(). It is a platform Fragment.
 */
package com.xiang.yun.major.adcore.web

import android.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

open class XYSdkWebFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.xysdk_fragment_web, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    open fun initView() {}

    open fun initData() {}

    open fun setUrl(url: String?) {}

    fun findViewById(id: Int): View? = view?.findViewById(id)

    fun requireContext(): Context = context ?: throw IllegalStateException("$this is not attached to a context")
}
