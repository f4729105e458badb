/*
 * Checks the converter by rendering its Criteria to JSON text, so the expected strings must match
 * the driver's key order and spacing exactly.
 */
package org.garraria.vaadin.addon.utils;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.vaadin.v7.data.Container;
import com.vaadin.v7.data.util.filter.And;
import com.vaadin.v7.data.util.filter.Compare;
import com.vaadin.v7.data.util.filter.IsNull;
import com.vaadin.v7.data.util.filter.Not;
import com.vaadin.v7.data.util.filter.Or;
import com.vaadin.v7.data.util.filter.UnsupportedFilterException;

import org.garraria.vaadin.addon.filters.StateFilter;
import org.garraria.vaadin.addon.filters.TemplateFilter;
import org.junit.Test;

public class DefaultFilterConverterTest {

    private final FilterConverter converter = new DefaultFilterConverter();

    /**
     * Calls through the FilterConverter interface, so each test starts convert's type dispatch at
     * the root filter.
     */
    private String json(Container.Filter filter) {
        return converter.convert(filter).getCriteriaObject().toJson();
    }

    @Test
    public void stateFilterMatchesListedStates() {
        assertEquals("{\"state\": {\"$in\": [\"RUNNING\", \"PAUSED\"]}}",
                json(new StateFilter(asList("RUNNING", "PAUSED"))));
    }

    @Test
    public void templateFilterMatchesEitherTemplate() {
        // A null condition list is expected to render as an empty $in, which matches nothing, so
        // only the resultTemplateId branch can match.
        assertEquals("{\"$or\": [{\"resultTemplateId\": {\"$in\": [\"r1\"]}},"
                + " {\"conditionTemplateId\": {\"$in\": []}}]}",
                json(new TemplateFilter(asList("r1"), null)));
    }

    @Test
    public void nestedJunctionsOfCompares() {
        // GreaterOrEqual becomes $gte, Equal becomes a plain value, and Not wraps Less's $lt in a
        // one-element $nor.
        assertEquals("{\"$and\": [{\"budget\": {\"$gte\": 100}}, {\"$or\": [{\"owner\": \"bob\"},"
                + " {\"$nor\": [{\"budget\": {\"$lt\": 5}}]}]}]}",
                json(new And(new Compare.GreaterOrEqual("budget", 100), new Or(
                        new Compare.Equal("owner", "bob"), new Not(new Compare.Less("budget", 5))))));
    }

    @Test(expected = UnsupportedFilterException.class)
    public void unknownFilterIsRefused() {
        // IsNull has no branch in convert, so it reaches the final throw.
        converter.convert(new IsNull("owner"));
    }
}
