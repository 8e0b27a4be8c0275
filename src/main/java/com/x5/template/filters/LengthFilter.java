/*
 * Reports a template value's size as a decimal string: the element count for collections and
 * object arrays, the length of its string form otherwise, and "0" for null.
 */
package com.x5.template.filters;

import com.x5.template.Chunk;

import java.util.Collection;

public class LengthFilter implements ChunkFilter {

  @Override
  public Object applyFilter(Chunk source, Object input, FilterArgs args) {
    String result = "0";

    if (input != null) {
      int inputLength = 0;
      if (input instanceof Collection) {
        inputLength = ((Collection)input).size();
      } else if (input instanceof Object[]) {
        inputLength = ((Object[])input).length;
      } else {
        inputLength = input.toString().length();
      }
      result = Integer.toString(inputLength);
    }
    return result;
  }


  @Override
  public String getFilterName() { return "length"; }
  
  @Override
  public String[] getFilterAliases() { return new String[]{"len"}; }

}
