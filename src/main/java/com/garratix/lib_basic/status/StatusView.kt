/*
 * Wraps a content view in a FrameLayout that takes the content's place in its parent and stacks
 * one hidden overlay per status callback above it. The Builder must get setViewContent before
 * build, since the constructor reads its lateinit fields. Overlays are keyed by callback class.
 * Showing a status hides every overlay and then reveals the matching one, while showSuccess hides
 * them all and leaves the content visible.
 */
package com.garratix.lib_basic.status

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.reflect.KClass

class StatusView private constructor(private val builder: Builder) : FrameLayout(builder.mContext) {

    private val mViewContent = builder.mViewContent
    private val mResources = builder.mResources
    private val mInflater = builder.mInflater
    /**
     * Keyed by class, not instance: two callbacks of the same class share one entry, and the later
     * view replaces the earlier in the map, though both views stay added.
     */
    private val mViewsMap = HashMap<KClass<out StatusCallBack>, View>()

    init {
        createStatusView()
    }

    private fun createStatusView() {
        // set layout
        this.layoutParams = mViewContent.layoutParams

        // add self
        val parent = mViewContent.parent
        if (parent != null && parent is ViewGroup) {
            // Reinserting at the same index keeps the wrapper in the content's old position among
            // its siblings; with no parent the wrapper stays unattached.
            val indexOfChild = parent.indexOfChild(mViewContent)
            parent.removeViewAt(indexOfChild)
            parent.addView(this, indexOfChild)
        }

        // add child
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        this.addView(mViewContent, layoutParams)

        addCallBack()
    }

    private fun addCallBack() {
        for (item in builder.callbacks) {
            // With attachToRoot false the view gets this layout's params but is added below only
            // after being hidden.
            val inflate = mInflater.inflate(item.getContentView(), this, false)
            inflate.visibility = View.GONE
            mViewsMap[item::class] = inflate
            this.addView(inflate)
        }
    }

    fun showCallBack(statusCallBack: StatusCallBack){
        // A callback class that was never registered leaves all visibility unchanged.
        val view = mViewsMap[statusCallBack::class]
        if(view!=null){
            for (mutableEntry in mViewsMap) {
                mutableEntry.value.visibility = View.GONE
            }
            view.visibility = View.VISIBLE
        }
    }

    fun showSuccess(){
        for (mutableEntry in mViewsMap) {
            mutableEntry.value.visibility = View.GONE
        }
    }

    fun registerOnReload(onReload: (view: View) -> Unit){
        for (item in builder.callbacks) {
            if (item is OnReloadListener) {
                // Every registered callback's class was put in the map during construction, so
                // this lookup finds a view.
                val view = mViewsMap[item::class]!!
                item.onReload(view,onReload)
            }
        }
    }

    class Builder{

        lateinit var mViewContent:View
        lateinit var mContext: Context
        lateinit var mResources: Resources
        lateinit var mInflater: LayoutInflater

        val callbacks = ArrayList<StatusCallBack>()

        fun setViewContent(mViewContent: View):Builder{
            this.mViewContent = mViewContent
            mContext = mViewContent.context
            mResources = mContext.resources
            mInflater = LayoutInflater.from(mContext)
            return this
        }

        fun addCallBack(statusCallBack: StatusCallBack):Builder{
            callbacks.add(statusCallBack)
            return this
        }

        fun build(): StatusView {
            return StatusView(this)
        }

    }

    interface OnReloadListener{

        fun onReload(view: View,onReload: (view: View)->Unit)

    }

}
