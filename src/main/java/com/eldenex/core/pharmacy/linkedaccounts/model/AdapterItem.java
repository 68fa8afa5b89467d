package com.eldenex.core.pharmacy.linkedaccounts.model;

import com.eldenex.core.pharmacy.model.ElviVio;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the linked-accounts list: the signed-in user first, then each linked family member
 * with the prescriptions the user can act on, then each link request still pending.
 */
public class AdapterItem {
    private String firstName;
    private String lastName;
    private int type;
    private String status;
    private boolean linked;
    private List<ElviVio> histories = new ArrayList<>();

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isLinked() {
        return linked;
    }

    public void setLinked(boolean linked) {
        this.linked = linked;
    }

    public List<ElviVio> getHistories() {
        return histories;
    }

    public void setHistories(List<ElviVio> histories) {
        this.histories = histories;
    }

    /** The account's person id (the prescriptions screen gets it as PERSON_ID). */
    private int id;
    /** The signed-in user's own account, not a linked family member's. */
    private boolean primary;
    /** Chosen in the accounts list. */
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean getPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The row's place in the accounts list. */
    public int position;
    /** The account can be taken off the list. */
    private boolean removable;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isRemovable() {
        return removable;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }
}
