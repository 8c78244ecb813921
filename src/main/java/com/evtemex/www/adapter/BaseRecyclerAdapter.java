package com.evtemex.www.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. A row is inflated from getLayoutId(viewType), its
 * holder comes from createViewHolder(view, viewType), and onBindViewHolder fills it; a tap on a
 * row goes to the OnItemClickListener, a long press to the OnItemChildClickListener.
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseRecyclerAdapter.BaseViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context context;
    protected final List<T> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public int getLayoutId() {
        return 0;
    }

    /**
     * Adapters with several row kinds override this one.
     */
    public int getLayoutId(int viewType) {
        return getLayoutId();
    }

    public abstract VH createViewHolder(View view);

    public VH createViewHolder(View view, int viewType) {
        return createViewHolder(view);
    }

    /**
     * 0 keeps the layout's own background.
     */
    public int getItemBackgroundResId() {
        return 0;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        if (getItemBackgroundResId() != 0) {
            view.setBackgroundResource(getItemBackgroundResId());
        }
        return createViewHolder(view, viewType);
    }

    /**
     * Subclasses call this first: it hands the row's taps to the listeners, with the position the
     * row has when it is tapped.
     */
    @Override
    public void onBindViewHolder(final VH holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemChildClickListener == null) {
                    return false;
                }
                onItemChildClickListener.onItemChildClick(v, holder.getAdapterPosition());
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getDataCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Replaces the whole list; null empties it.
     */
    public void setItems(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setData(List<T> list) {
        setItems(list);
    }

    public void replaceItems(List<T> list) {
        setItems(list);
    }

    /**
     * Appends a page to the list; null adds nothing.
     */
    public void addItems(List<T> list) {
        if (list != null) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addData(List<T> list) {
        addItems(list);
    }

    public void appendItems(List<T> list) {
        addItems(list);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void updateItem(int position) {
        notifyItemChanged(position);
    }

    public void refreshItem(int position) {
        updateItem(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    /**
     * Binds the holder's @Bind fields to the row's views.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }
}
