/*
 * Merges the generated binding mappers of the com.syvavel.ttzlzq and com.privetra.microtalk
 * packages, so layouts from either package can be resolved.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.syvavel.ttzlzq.DataBinderMapperImpl());
    addMapper(new com.privetra.microtalk.DataBinderMapperImpl());
  }
}
