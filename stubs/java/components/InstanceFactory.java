package components;

/** Stand-in for firebase-components' ComponentFactory: create builds a component from the container. */
public interface InstanceFactory {
    Object create(androidx.appcompat.widget.c4_2 container);
}
