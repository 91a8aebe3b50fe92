package platforminfo;

/** Stand-in for firebase-components' ComponentFactory: createComponent builds one from the container. */
public interface ComponentRegistry {
    Object createComponent(androidx.appcompat.widget.c4_2 container);
}
