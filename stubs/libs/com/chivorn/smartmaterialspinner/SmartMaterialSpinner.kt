// Stand-in for SmartMaterialSpinner (com.chivorn:smartmaterialspinner), which is not served: an
// AppCompatSpinner whose setItem(list) keeps the items and shows them through an ArrayAdapter;
// selecting one fires the OnItemSelectedListener, always with a view for the item (one is made
// from the adapter when the spinner has not been laid out yet).
package com.chivorn.smartmaterialspinner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner

class SmartMaterialSpinner<T> : AppCompatSpinner {
    private val items = ArrayList<T>()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setItem(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, this.items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        setAdapter(adapter)
    }

    override fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        if (listener == null) {
            super.setOnItemSelectedListener(null)
            return
        }
        super.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val itemView = view ?: adapter.getView(position, null, this@SmartMaterialSpinner)
                listener.onItemSelected(parent, itemView, position, id)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                listener.onNothingSelected(parent)
            }
        })
    }
}
