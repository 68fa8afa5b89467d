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

    /** The account's person id, as the linked-account list sends it (the same value as getId and position). */
    public int getType() {
        return position;
    }

    public void setType(int type) {
        this.position = type;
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

    /** The signed-in user's own account, not a linked family member's. */
    private boolean primary;
    /** Chosen in the accounts list. */
    private boolean selected;

    /** The account's person id: the prescriptions screen gets it as PERSON_ID; 0 for the user's own account. */
    public int getId() {
        return position;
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

    /** The account's person id, under the name the unlink listeners read it by. */
    public int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Chosen for unlinking: the same flag as selected, which "Unlink an account" sets. */
    public boolean isRemovable() {
        return selected;
    }
}
