package com.x5.template.filters;

import com.x5.template.Chunk;

/**
 * Template filters implement this interface.  Filters are invoked in
 * templates with the "|" operator after the var or literal.
 */
public interface ChunkFilter {

  /**
   * Apply the filter logic to the input object.
   * <pre>
   * returns: The filtered value.
   * param: Chunk { source }
   *   A reference to the Chunk currently executing the filter on its content.
   * param: Object { object }
   *   The input to this filter.
   * param: FilterArgs { args }
   *   The arguments passed to the filter, if any.
   * </pre>
   */
  public Object applyFilter(Chunk source, Object object, FilterArgs args);

  /**
   * For unique internal identification of this filter.
   */
  public String getFilterName();

  /**
   * Alternative default names for the same filter.
   */
  public String[] getFilterAliases();

}
