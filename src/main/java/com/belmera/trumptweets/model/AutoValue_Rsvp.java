/*
 * Immutable Rsvp value holding a status, an int state and a label that getId returns, with
 * value-based equality and a builder. Instances come only from Builder.build because the
 * constructor is private. build guarantees that status and label are non-null, which equals and
 * hashCode rely on. toBuilder copies all three fields so that a changed copy can be built.
 */
package com.belmera.trumptweets.model;

/**
 * The builder's label is the id that Selectable reads: NONE, TENTATIVE or CONFIRMED.
 */
final class AutoValue_Rsvp extends Rsvp {

  private final Status status;
  private final int state;
  private final String label;

  private AutoValue_Rsvp(
      Status status,
      int state,
      String label) {
    this.status = status;
    this.state = state;
    this.label = label;
  }

  @Override
  public Status getStatus() {
    return status;
  }

  @Override
  public int getState() {
    return state;
  }

  @Override
  public String getId() {
    return label;
  }

  @Override
  public Rsvp.RsvpBuilder toBuilder() {
    return new Builder(this);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Rsvp implementation can be equal to this one, since the comparison goes through its
    // getters rather than its fields.
    if (o instanceof Rsvp) {
      Rsvp that = (Rsvp) o;
      return (this.status.equals(that.getStatus()))
           && (this.state == that.getState())
           && (this.label.equals(that.getId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field in turn, so the same three values always give
    // the same hash, matching equals.
    int h = 1;
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    h ^= state;
    h *= 1000003;
    h ^= label.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Rsvp{"
        + "status=" + status + ", "
        + "state=" + state + ", "
        + "label=" + label
        + "}";
  }

  static final class Builder extends Rsvp.RsvpBuilder {
    private Status status;
    /**
     * Boxed so that build can tell an unset state (null) from a set value of 0.
     */
    private Integer state;
    private String label;
    Builder() {
    }
    private Builder(Rsvp source) {
      this.status = source.getStatus();
      this.state = source.getState();
      this.label = source.getId();
    }
    @Override
    public Rsvp.RsvpBuilder setStatus(Status status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    @Override
    public Rsvp.RsvpBuilder setState(int state) {
      this.state = state;
      return this;
    }
    @Override
    public Rsvp.RsvpBuilder setId(String label) {
      if (label == null) {
        throw new NullPointerException("Null label");
      }
      this.label = label;
      return this;
    }
    @Override
    public Rsvp build() {
      // Collects every missing name before failing. A builder with only the state set throws
      // "Missing required properties: status label".
      String missing = "";
      if (this.status == null) {
        missing += " status";
      }
      if (this.state == null) {
        missing += " state";
      }
      if (this.label == null) {
        missing += " label";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Rsvp(
          this.status,
          this.state,
          this.label);
    }
  }

}
