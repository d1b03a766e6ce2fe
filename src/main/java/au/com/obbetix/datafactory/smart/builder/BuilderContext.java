package au.com.obbetix.datafactory.smart.builder;

import au.com.obbetix.datafactory.dataimport.IBuildersFactory;

/**
 * What a smart-store builder runs with: the builders factory of its data source.
 */
public class BuilderContext {

	private final IBuildersFactory builderFactory;

	public BuilderContext(IBuildersFactory builderFactory) {
		this.builderFactory = builderFactory;
	}

	public IBuildersFactory getBuilderFactory() {
		return builderFactory;
	}
}
