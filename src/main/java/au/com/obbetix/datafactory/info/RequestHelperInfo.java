package au.com.obbetix.datafactory.info;

import au.com.obbetix.datafactory.common.RepositoryType;
import au.com.obbetix.datafactory.dataimport.IBuildersFactory;
import au.com.obbetix.datafactory.smart.RequestHelper;

/**
 * RequestHelper's resolution for callers that hold a builders factory instead of a context.
 */
public class RequestHelperInfo {

	public static String resolveUrlBySourceType(String sourceType, RepositoryType repository, IBuildersFactory factory) throws Exception {
		return RequestHelper.resolveUrl(sourceType, repository);
	}
}
