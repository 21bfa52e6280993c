package com.bumptech.glide.load.data;

/** Stand-in for a Glide data fetcher that MultiTypeDelegate's unreached role uses. */
public interface e_2 {
}
