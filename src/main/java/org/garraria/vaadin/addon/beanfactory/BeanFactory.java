/*
 * Declares a generic contract that creates new instances of T and maps a given bean to a string.
 */
package org.garraria.vaadin.addon.beanfactory;

public interface BeanFactory<T> {
    String injectId(T bean);
    T newInstance();
    String getId(T bean);
}
