// Stand-in for BRV (com.drake.brv), not served: a RecyclerView adapter configured by the setup { } DSL.
// Each model picks its item layout by class (addType); that layout id is also the item's view type.
// Rows reach their view binding through the generated XxxBinding.bind(View), cached per holder.
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    private val typePool = LinkedHashMap<Class<*>, (Any?, Int) -> Int>()
    private val clickPool = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private val longClickPool = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var createBlock: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var bindBlock: (BindingViewHolder.() -> Unit)? = null
    private var payloadBlock: (BindingViewHolder.(payloads: MutableList<Any>) -> Unit)? = null
    private var modelList: ArrayList<Any?>? = null

    /** The shown models; setting them replaces the whole list (the list is copied). */
    var models: List<Any?>?
        get() = modelList
        set(value) {
            modelList = value?.let { ArrayList(it) }
            notifyDataSetChanged()
        }

    val modelCount: Int
        get() = modelList?.size ?: 0

    @JvmName("replaceModels")
    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    /** Models of class [M] (or a subclass) are shown with [layout]. */
    inline fun <reified M : Any> addType(@LayoutRes layout: Int) {
        putType(M::class.javaObjectType) { _, _ -> layout }
    }

    /** Models of class [M] choose their layout themselves. */
    inline fun <reified M : Any> addType(noinline block: M.(position: Int) -> Int) {
        putType(M::class.javaObjectType) { model, position -> block(model as M, position) }
    }

    @PublishedApi
    internal fun putType(type: Class<*>, layout: (Any?, Int) -> Int) {
        typePool[type] = layout
    }

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        createBlock = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        bindBlock = block
    }

    /** Runs instead of [onBind] when an item is changed with a payload. */
    fun onPayload(block: BindingViewHolder.(payloads: MutableList<Any>) -> Unit) {
        payloadBlock = block
    }

    /** Clicks on the item's child views with these ids (the item root counts too). */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (viewId in id) clickPool[viewId] = block
    }

    fun @receiver:IdRes Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickPool[this] = block
    }

    fun onLongClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (viewId in id) longClickPool[viewId] = block
    }

    override fun getItemCount() = modelCount

    override fun getItemViewType(position: Int): Int {
        val model = modelList!![position]
        val layout = model?.let { typePool[it.javaClass] }
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("No addType for ${model?.javaClass?.name} at $position")
        return layout(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        for ((id, block) in clickPool) {
            holder.itemView.findViewById<View>(id)?.setOnClickListener {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.block(id)
            }
        }
        for ((id, block) in longClickPool) {
            holder.itemView.findViewById<View>(id)?.setOnLongClickListener {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.block(id)
                true
            }
        }
        createBlock?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.boundModel = modelList!![position]
        holder.boundPosition = position
        bindBlock?.invoke(holder)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        val block = payloadBlock
        if (payloads.isEmpty() || block == null) {
            onBindViewHolder(holder, position)
        } else {
            holder.boundModel = modelList!![position]
            holder.boundPosition = position
            holder.block(payloads)
        }
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        internal var boundModel: Any? = null
        internal var boundPosition = RecyclerView.NO_POSITION
        private var cachedBinding: ViewBinding? = null

        /** Index of this item's model in [models]. */
        val modelPosition: Int
            get() = bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: boundPosition

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = boundModel as M

        inline fun <reified B : ViewBinding> getBinding(): B = getBinding(B::class.java)

        /** The item's binding, made once by [type]'s static bind(View) and then reused. */
        fun <B : ViewBinding> getBinding(type: Class<B>): B {
            cachedBinding?.let { if (type.isInstance(it)) return type.cast(it)!! }
            val binding = type.getMethod("bind", View::class.java).invoke(null, itemView) as ViewBinding
            cachedBinding = binding
            return type.cast(binding)!!
        }
    }
}
