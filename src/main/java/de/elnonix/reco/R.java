package de.elnonix.reco;

public final class R {
}
