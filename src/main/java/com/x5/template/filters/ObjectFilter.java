/*
 * Base for filters that work on the underlying object: applyFilter unwraps an ObjectDataMap before
 * passing the input to the subclass's transformObject, and no aliases are declared.
 */
package com.x5.template.filters;

import com.x5.template.Chunk;
import com.x5.util.ObjectDataMap;

public abstract class ObjectFilter implements ChunkFilter {

  @Override
  public String[] getFilterAliases() { return null; }

  @Override
  public Object applyFilter(Chunk source, Object padlock, FilterArgs args) {
    return transformObject(source,(padlock instanceof ObjectDataMap)?
        ((ObjectDataMap)padlock).unwrap() : padlock, args);
  }

  public abstract Object transformObject(Chunk source, Object padlock, FilterArgs args);

}
