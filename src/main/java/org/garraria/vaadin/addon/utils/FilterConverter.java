/*
 * Declares how Vaadin 7 container filters become Spring Data MongoDB Criteria, for one filter, its
 * negation, or a whole collection.
 */
package org.garraria.vaadin.addon.utils;

import com.vaadin.v7.data.Container;

import java.util.Collection;
import java.util.List;

import org.springframework.data.mongodb.core.query.Criteria;

public interface FilterConverter {
    Criteria convert(Container.Filter filter);
    Criteria convertNegated(Container.Filter filter);
    List<Criteria> convertAll(Collection<Container.Filter> filters);
}
