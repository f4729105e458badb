/*
 * A Vaadin 7 container filter that holds a list of state strings while accepting every item and
 * applying to every property, so it never rejects anything itself.
 */
package org.garraria.vaadin.addon.filters;

import com.vaadin.v7.data.Container;
import com.vaadin.v7.data.Item;

import java.util.ArrayList;
import java.util.List;

public class StateFilter implements Container.Filter {

    List<String> states = new ArrayList<>();

    /**
     * Copies the entries, so later changes to the caller's list do not show here; null leaves the
     * list empty.
     */
    public StateFilter(List<String> campaignStates) {
        if (campaignStates!=null) {
            states.addAll(campaignStates);
        }
    }

    public List<String> getStates() {
        return states;
    }

    /**
     * Stores the given reference itself, unlike the constructor, so a null here makes getStates
     * return null.
     */
    public void setStates(List<String> states) {
        this.states = states;
    }

    @Override
    public boolean passesFilter(Object itemId, Item item) throws UnsupportedOperationException {
        return true;
    }

    @Override
    public boolean appliesToProperty(Object propertyId) {
        return true;
    }
}
