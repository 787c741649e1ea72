package app.reports.netposition;

import j.e0;

import app.confirmtrade.ConfirmTradeResponse;

public class OrderCallback implements j.f_2<ConfirmTradeResponse> {
    public final NetPositionsRepository repository;

    public OrderCallback(final NetPositionsRepository repository) {
        this.repository = repository;
    }

    /**
     * Network failures publish nothing, so observers hear only about replies that arrived.
     */
    @Override
    public void a(final j.d_2<ConfirmTradeResponse> call, final Throwable t) {

    }

    @Override
    public void b(j.d_2<ConfirmTradeResponse> call, e0<ConfirmTradeResponse> response) {
        if (response.a.e == 200 && response.b != null) {
            repository.orderLiveData.h(response.b);
        } else {
            final ConfirmTradeResponse failedResponse = new ConfirmTradeResponse();
            failedResponse.description.status = "Failed";
            repository.orderLiveData.h(failedResponse);
        }
    }
}
