/*
 * Immutable value that pairs a component name with an integer id. Objects with the same name and
 * id are equal and have equal hash codes, so they can serve as map keys. A null name is allowed
 * and equals only another null name.
 */
package app.lifecycle4;

public final class ComponentIdentity {

  public final String componentName;
  public final int uniqueId;

  public ComponentIdentity(String componentName, int uniqueId) {
    this.componentName = componentName;
    this.uniqueId = uniqueId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    ComponentIdentity that = (ComponentIdentity) o;

    if (uniqueId != that.uniqueId) {
      return false;
    }
    // Null-safe name check: two null names count as equal, and exactly one null counts as unequal.
    return !(componentName != null ? !componentName.equals(that.componentName) : that.componentName != null);
  }

  @Override
  public int hashCode() {
    int result = componentName != null ? componentName.hashCode() : 0;
    // Example: name "A" (hash 65) with id 2 gives 31 * 65 + 2 = 2017.
    result = 31 * result + uniqueId;
    return result;
  }

  @Override
  public String toString() {
    return "ComponentIdentity{" + "componentName='" + componentName + '\'' + ", uniqueId=" + uniqueId + '}';
  }
}
