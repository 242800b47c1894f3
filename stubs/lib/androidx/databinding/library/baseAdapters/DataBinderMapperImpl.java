/*
 * Stand-in for the data-binding adapters library's mapper (not served here): it has no layouts.
 */
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
