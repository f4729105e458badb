/*
 * Translates a tree of Vaadin container filters into a Spring Data MongoDB Criteria by recursive
 * descent. convert picks a branch by the filter's type. And and Or hand their children to
 * convertAll, which calls convert on each one. Not goes through convertNegated, which wraps the
 * converted child in $nor. Leaf filters become field conditions, and any other filter type throws
 * UnsupportedFilterException. The class holds no state.
 */
package org.garraria.vaadin.addon.utils;

import com.vaadin.v7.data.Container;
import com.vaadin.v7.data.util.filter.And;
import com.vaadin.v7.data.util.filter.Compare;
import com.vaadin.v7.data.util.filter.Not;
import com.vaadin.v7.data.util.filter.Or;
import com.vaadin.v7.data.util.filter.UnsupportedFilterException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.garraria.vaadin.addon.filters.StateFilter;
import org.garraria.vaadin.addon.filters.TemplateFilter;
import org.springframework.data.mongodb.core.query.Criteria;

/**
 * Converts Compare, And, Or and Not filters, a StateFilter on the "state" field, and a
 * TemplateFilter on the "resultTemplateId" or "conditionTemplateId" field.
 */
public class DefaultFilterConverter implements FilterConverter {

    @Override
    public Criteria convert(Container.Filter filter) {
        if (filter instanceof Compare) {
            Compare compare = (Compare) filter;
            // The property id becomes the field name through String.valueOf, so a null id turns
            // into the field name "null".
            Criteria where = Criteria.where(String.valueOf(compare.getPropertyId()));
            Object value = compare.getValue();
            switch (compare.getOperation()) {
                case EQUAL: return where.is(value);
                case GREATER: return where.gt(value);
                case LESS: return where.lt(value);
                case GREATER_OR_EQUAL: return where.gte(value);
                // Every operation not listed above falls to $lte; among Compare's operations that
                // leaves only LESS_OR_EQUAL.
                default: return where.lte(value);
            }
        }
        if (filter instanceof And) {
            return new Criteria().andOperator(convertAll(((And) filter).getFilters()));
        }
        if (filter instanceof Or) {
            return new Criteria().orOperator(convertAll(((Or) filter).getFilters()));
        }
        if (filter instanceof Not) {
            // The child is converted first and then placed in a one-element $nor, which matches
            // the documents the child does not match.
            return convertNegated(((Not) filter).getFilter());
        }
        if (filter instanceof StateFilter) {
            return Criteria.where("state").in(((StateFilter) filter).getStates());
        }
        if (filter instanceof TemplateFilter) {
            TemplateFilter templates = (TemplateFilter) filter;
            // A document matches if either id field is in its list; for example, result ids [r1]
            // with an empty condition list match only documents whose resultTemplateId is r1.
            return new Criteria().orOperator(
                    Criteria.where("resultTemplateId").in(templates.getResultTemplateIds()),
                    Criteria.where("conditionTemplateId").in(templates.getConditionTemplateIds()));
        }
        // The first matching instanceof wins; any filter with no branch above, such as IsNull,
        // ends here.
        throw new UnsupportedFilterException("Unsupported filter: " + filter);
    }

    @Override
    public Criteria convertNegated(Container.Filter filter) {
        return new Criteria().norOperator(convert(filter));
    }

    @Override
    public List<Criteria> convertAll(Collection<Container.Filter> filters) {
        // Output keeps the input order, and an empty collection gives an empty list, which is then
        // passed to $and or $or as it is.
        List<Criteria> criteria = new ArrayList<>();
        for (Container.Filter filter : filters) {
            criteria.add(convert(filter));
        }
        return criteria;
    }
}
