/*
 * Stand-in for the mapper that Android's build generates for the app (the data-binding runtime
 * is not served here): it starts from the app module's mapper.
 */
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.singletonList(new de.elnonix.flex.DataBinderMapperImpl());
  }
}
