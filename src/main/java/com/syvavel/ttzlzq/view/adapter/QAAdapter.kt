/*
 * Lists question-and-answer pairs with plain views. Each holder looks up its title and answer
 * TextViews once when it is created, and binding only sets their text from the QAModel at that
 * position.
 */
package com.syvavel.ttzlzq.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.model.QAModel

/**
 * One row per question of the Q&A screen, the answer under it.
 */
class QAAdapter(private val context: Context, private val data: List<QAModel>) : RecyclerView.Adapter<QAAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val content: TextView = view.findViewById(R.id.content)
    }

    /**
     * The row is inflated with the adapter's context and not attached to the parent, since
     * RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.qa_item, parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.title.text = data[position].title
        holder.content.text = data[position].text
    }
}
