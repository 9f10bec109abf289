package com.yj.mcsdk.recycler;

/**
 * The adapter the list screens create: a {@link RecyclerAdapter}, the type their rows are bound with.
 */
public class ItemAdapter extends RecyclerAdapter {
}
