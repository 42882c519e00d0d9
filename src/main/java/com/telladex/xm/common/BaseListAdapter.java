/*
 * Base RecyclerView adapter that owns the row list in items and leaves row comparison to
 * subclasses. setItems snapshots the current list into oldItems, replaces items, and lets DiffUtil
 * compare the two through isSameItem, areContentsSame and getItemChangePayload before sending
 * change notifications. addItems appends without diffing and reports only an inserted range. Click
 * and long-click listeners are attached on each full bind and read the holder's live adapter
 * position when fired.
 */
package com.telladex.xm.common;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.telladex.xm.util.ListUtils;

// 基础adapter,封装了数据设置;添加数据；自定义数据更新逻辑；条目点击事件监听；
public abstract class BaseListAdapter<OBJ, VH extends RecyclerView.ViewHolder>
		extends RecyclerView.Adapter<VH> {

	public interface OnItemClickListener {
		void onItemClick(View itemView, int position);
	}

	public interface OnItemLongClickListener {
		boolean onItemLongClick(View itemView, int position);
	}

	private List<OBJ> items = new ArrayList<>();
	/**
	 * Snapshot of the list as it was before the last setItems; DiffCallback reads it while the
	 * diff runs.
	 */
	private List<OBJ> oldItems = new ArrayList<>();
	private OnItemClickListener itemClickListener;
	private OnItemLongClickListener itemLongClickListener;

	public void setItems(Collection<OBJ> items) {
		// The snapshot must be taken before items is cleared, or the diff would see an empty old
		// list. A null argument leaves items empty, so every old row is reported as removed.
		oldItems.clear();
		oldItems.addAll(this.items);
		this.items.clear();
		if (items != null) {
			this.items.addAll(items);
		}
		DiffUtil.calculateDiff(new DiffCallback()).dispatchUpdatesTo(this);
	}

	public void addItems(Collection<OBJ> items) {
		if (items != null && items.size() > 0) {
			this.items.addAll(items);
			// The range starts at the old end. For example, with 5 rows and 3 added, size becomes
			// 8 and the insert starts at 8 - 3 = 5 with count 3.
			notifyItemRangeInserted(this.items.size() - items.size(), items.size());
		} else {
			// Null or empty input reports an insert of zero rows, which changes nothing on screen.
			notifyItemRangeInserted(this.items.size(), 0);
		}
	}

	public OBJ getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public int getItemCount() {
		return ListUtils.isListEmpty(this.items) ? 0 : this.items.size();
	}

	@Override
	public void onBindViewHolder(VH holder, int position) {
		// Only this overload attaches listeners; the payload overload reaches it through
		// RecyclerView.Adapter's default, which forwards to the two-argument bind.
		bindClickListeners(holder);
	}

	@Override
	public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
		super.onBindViewHolder(holder, position, payloads);
	}


	public void setOnItemClickListener(OnItemClickListener onClickListener) {
		this.itemClickListener = onClickListener;
	}

	public void setOnItemLongClickListener(OnItemLongClickListener onClickListener) {
		this.itemLongClickListener = onClickListener;
	}

	private void bindClickListeners(final RecyclerView.ViewHolder holder) {
		// Listeners are set only if one is registered at bind time, so a listener set later
		// affects only rows bound afterwards. The position is read again at click time because
		// rows may have moved since binding.
		if (itemClickListener != null && holder.getAdapterPosition() >= 0) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// 不用缓存position ，直接使用
					if (holder.getAdapterPosition() >= 0)
						itemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
				}
			});
		}
		if (itemLongClickListener != null && holder.getAdapterPosition() >= 0) {
			holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					// Returns false while the holder has no position, so the long click is not
					// consumed.
					return holder.getAdapterPosition() >= 0 && itemLongClickListener.onItemLongClick
							(holder.itemView, holder.getAdapterPosition());
				}
			});
		}
	}

	private class DiffCallback extends DiffUtil.Callback {

		@Override
		public int getOldListSize() {
			return oldItems.size();
		}

		@Override
		public int getNewListSize() {
			return items.size();
		}

		@Override
		public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
			return isSameItem(oldItems.get(oldItemPosition), items.get(newItemPosition));
		}

		@Override
		public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
			return areContentsSame(oldItems.get(oldItemPosition), items.get(newItemPosition));
		}

		@Override
		public Object getChangePayload(int oldItemPosition, int newItemPosition) {
			Object payload = getItemChangePayload(oldItems.get(oldItemPosition), items.get(newItemPosition));
			// A null payload falls back to DiffUtil's default, so the row is rebound without a
			// payload.
			return payload == null ? super.getChangePayload(oldItemPosition, newItemPosition) : payload;
		}
	}

	// 两个item是否是同一个条目
	protected boolean isSameItem(OBJ oldItem, OBJ newItem) {
		// With this default, two items of the same class count as the same row, and only
		// areContentsSame decides whether it is rebound; null items throw here.
		return oldItem.getClass().equals(newItem.getClass());
	}

	// 两个item，可显示的内容是否相等
	protected abstract boolean areContentsSame(OBJ oldContent, OBJ newContent);

	// 返回有差异内容的payload,子列表会接收到 onBindViewHolder() 的第三个参数
	protected Object getItemChangePayload(OBJ oldItem, OBJ newItem) {
		return null;
	}

}
